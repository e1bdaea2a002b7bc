/*
 * Pairs a famous-timeline request with a Volley listener for FeedsFamousTimelineResponse and an
 * error listener, and passes all three to the authorized base request.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsFamousTimelineResponse;

/**
 * Request call.
 * 
 */
public class FeedsFamousTimelineCall extends AuthorizedRequest<FeedsFamousTimelineResponse> {


    public FeedsFamousTimelineCall(FeedsFamousTimelineRequest request,
                                   com.android.volley.Response.Listener<FeedsFamousTimelineResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener,errorListener);
    }

}
