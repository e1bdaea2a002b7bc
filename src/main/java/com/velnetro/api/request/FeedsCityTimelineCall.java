/*
 * Pairs a city timeline request with a Volley listener that receives a parsed
 * FeedsCityTimelineResponse and an error listener, and passes all three to the authorized base
 * request.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsCityTimelineResponse;

/**
 * Request call.
 * 
 */
public class FeedsCityTimelineCall extends AuthorizedRequest<FeedsCityTimelineResponse> {


    public FeedsCityTimelineCall(FeedsCityTimelineRequest request,
                                 com.android.volley.Response.Listener<FeedsCityTimelineResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener,errorListener);
    }

}
