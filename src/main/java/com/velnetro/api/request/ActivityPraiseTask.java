/*
 * Ties an ActivityPraiseRequest and its two listeners to AuthorizedRequest, with the success
 * listener typed to take an ActivityPraiseResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ActivityPraiseResponse;

public class ActivityPraiseTask extends AuthorizedRequest<ActivityPraiseResponse> {

    public ActivityPraiseTask(ActivityPraiseRequest request, com.android.volley.Response.Listener<ActivityPraiseResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    	
    }
}
