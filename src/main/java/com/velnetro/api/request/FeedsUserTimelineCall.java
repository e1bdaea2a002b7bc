/*
 * Binds a FeedsUserTimelineRequest to its Volley success and error listeners by handing all three
 * to AuthorizedRequest, typed to FeedsUserTimelineResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsUserTimelineResponse;

/**
	 * 获取指定用户的Timeline.
	 */
public class FeedsUserTimelineCall extends AuthorizedRequest<FeedsUserTimelineResponse> {

    public FeedsUserTimelineCall(FeedsUserTimelineRequest request, Response.Listener<FeedsUserTimelineResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
