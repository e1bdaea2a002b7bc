package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.ActivityCancelPraiseResponse;

/**
 * 取消点赞
 * 已经点过赞的，可以用此接口取消
 * 
 */
public class ActivityCancelPraiseCall extends BaseCall<ActivityCancelPraiseResponse> {

	public ActivityCancelPraiseCall(ActivityCancelPraiseRequest request,
			z<ActivityCancelPraiseResponse> listener,
			y errorListener) {
		super(request, listener, errorListener);
	}

}
