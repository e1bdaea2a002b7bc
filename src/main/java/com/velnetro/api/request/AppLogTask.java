/*
 * Hands an AppLogRequest and its listeners to AuthorizedRequest, with the success listener typed
 * for AppLogResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.AppLogResponse;

public class AppLogTask extends AuthorizedRequest<AppLogResponse> {

    public AppLogTask(AppLogRequest request, com.android.volley.Response.Listener<AppLogResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    	
    }
}
