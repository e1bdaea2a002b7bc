/*
 * Pairs a square-timeline request with a Volley listener for FeedsSquareTimelineResponse and an
 * error listener, and passes all three to the authorized base request.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsSquareTimelineResponse;

/**
 * Request call.
 * 
 */
public class FeedsSquareTimelineCall extends AuthorizedRequest<FeedsSquareTimelineResponse> {


    public FeedsSquareTimelineCall(FeedsSquareTimelineRequest request,
                                   com.android.volley.Response.Listener<FeedsSquareTimelineResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener,errorListener);
    }

}
