package com.velnetro.api.request;

import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsFamousTimelineResponse;

/**
 * Request call.
 * 
 */
public class FeedsFamousTimelineCall extends BaseCall<FeedsFamousTimelineResponse> {


    public FeedsFamousTimelineCall(FeedsFamousTimelineRequest request,
                                   com.a.a.z<FeedsFamousTimelineResponse> listener, com.a.a.y errorListener) {
        super(request, listener,errorListener);
    }

}
