/*
 * Binds an AppVersionCheckRequest and its success and error listeners to AuthorizedRequest, typed
 * so the success listener receives an AppVersionCheckResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.AppVersionCheckResponse;

public class AppVersionCheckTask extends AuthorizedRequest<AppVersionCheckResponse> {

    public AppVersionCheckTask(AppVersionCheckRequest request, com.android.volley.Response.Listener<AppVersionCheckResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    	
    }
}
