/*
 * Pairs a club timeline request with a Volley listener for FeedsClubTimelineResponse and an error
 * listener, and passes all three to the authorized base request.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsClubTimelineResponse;

/**
 * Request call.
 * 
 */
public class FeedsClubTimelineCall extends AuthorizedRequest<FeedsClubTimelineResponse> {


    public FeedsClubTimelineCall(FeedsClubTimelineRequest request,
                                 com.android.volley.Response.Listener<FeedsClubTimelineResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener,errorListener);
    }

}
