/*
 * Binds a UsersUseRolesUpdateRequest and its success and error listeners to AuthorizedRequest,
 * typed so the success listener receives a UsersUseRolesUpdateResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.UsersUseRolesUpdateResponse;

public class UsersUseRolesUpdateTask extends AuthorizedRequest<UsersUseRolesUpdateResponse> {

    public UsersUseRolesUpdateTask(UsersUseRolesUpdateRequest request, com.android.volley.Response.Listener<UsersUseRolesUpdateResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    	
    }
}
