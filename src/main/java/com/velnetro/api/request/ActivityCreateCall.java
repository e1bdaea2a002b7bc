/*
 * Pairs an activity-creation request with a Volley success listener typed to
 * ActivityCreateResponse and an error listener, and hands all three to the authorized base
 * request.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ActivityCreateResponse;

/**
 * Request call.
 * 
 */
public class ActivityCreateCall extends AuthorizedRequest<ActivityCreateResponse> {


    public ActivityCreateCall(ActivityCreateRequest request,
                              com.android.volley.Response.Listener<ActivityCreateResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener,errorListener);
    }

}
