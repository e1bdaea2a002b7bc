package com.velnetro.api.request;

import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsCityTimelineResponse;

/**
 * Request call.
 * 
 */
public class FeedsCityTimelineCall extends BaseCall<FeedsCityTimelineResponse> {


    public FeedsCityTimelineCall(FeedsCityTimelineRequest request,
                                 com.a.a.z<FeedsCityTimelineResponse> listener, com.a.a.y errorListener) {
        super(request, listener,errorListener);
    }

}
