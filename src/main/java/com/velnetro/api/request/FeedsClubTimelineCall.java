package com.velnetro.api.request;

import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsClubTimelineResponse;

/**
 * Request call.
 * 
 */
public class FeedsClubTimelineCall extends BaseCall<FeedsClubTimelineResponse> {


    public FeedsClubTimelineCall(FeedsClubTimelineRequest request,
                                 com.a.a.z<FeedsClubTimelineResponse> listener, com.a.a.y errorListener) {
        super(request, listener,errorListener);
    }

}
