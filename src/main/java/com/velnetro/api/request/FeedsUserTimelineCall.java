package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.FeedsUserTimelineResponse;

/**
	 * 获取指定用户的Timeline.
	 */
public class FeedsUserTimelineCall extends ApiCall<FeedsUserTimelineResponse> {

    public FeedsUserTimelineCall(FeedsUserTimelineRequest request, z<FeedsUserTimelineResponse> listener, y errorListener) {
        super(request, listener, errorListener);
    }
}
