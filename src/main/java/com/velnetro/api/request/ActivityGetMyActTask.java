/*
 * Binds an ActivityGetMyActRequest and its success and error listeners to AuthorizedRequest, typed
 * so the success listener receives an ActivityGetMyActResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ActivityGetMyActResponse;

public class ActivityGetMyActTask extends AuthorizedRequest<ActivityGetMyActResponse> {

    public ActivityGetMyActTask(ActivityGetMyActRequest request, com.android.volley.Response.Listener<ActivityGetMyActResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    	
    }
}
