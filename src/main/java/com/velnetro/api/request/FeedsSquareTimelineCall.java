package com.velnetro.api.request;

import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsSquareTimelineResponse;

/**
 * Request call.
 * 
 */
public class FeedsSquareTimelineCall extends BaseCall<FeedsSquareTimelineResponse> {


    public FeedsSquareTimelineCall(FeedsSquareTimelineRequest request,
                                   com.a.a.z<FeedsSquareTimelineResponse> listener, com.a.a.y errorListener) {
        super(request, listener,errorListener);
    }

}
