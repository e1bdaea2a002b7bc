/*
 * Binds a UsersRoleScanIdRequest and its success and error listeners to AuthorizedRequest, typed
 * so the success listener receives a UsersRoleScanIdResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.UsersRoleScanIdResponse;

public class UsersRoleScanIdTask extends AuthorizedRequest<UsersRoleScanIdResponse> {

    public UsersRoleScanIdTask(UsersRoleScanIdRequest request, com.android.volley.Response.Listener<UsersRoleScanIdResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    	
    }
}
