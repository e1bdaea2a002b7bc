/*
 * Pairs a home-timeline request with a Volley listener for FeedsHomeTimelineResponse and an error
 * listener, and passes all three to the authorized base request.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsHomeTimelineResponse;

/**
 * Request call.
 * 
 */
public class FeedsHomeTimelineCall extends AuthorizedRequest<FeedsHomeTimelineResponse> {


    public FeedsHomeTimelineCall(FeedsHomeTimelineRequest request,
                                 com.android.volley.Response.Listener<FeedsHomeTimelineResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener,errorListener);
    }

}
