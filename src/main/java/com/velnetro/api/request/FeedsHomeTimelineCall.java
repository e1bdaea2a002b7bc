package com.velnetro.api.request;

import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsHomeTimelineResponse;

/**
 * Request call.
 * 
 */
public class FeedsHomeTimelineCall extends BaseCall<FeedsHomeTimelineResponse> {


    public FeedsHomeTimelineCall(FeedsHomeTimelineRequest request,
                                 com.a.a.z<FeedsHomeTimelineResponse> listener, com.a.a.y errorListener) {
        super(request, listener,errorListener);
    }

}
