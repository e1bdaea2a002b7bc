package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.ActivityGetJoinListResponse;

public class ActivityGetJoinListCall extends ApiCall<ActivityGetJoinListResponse>{

	public ActivityGetJoinListCall(ActivityGetJoinListRequest request,
			z<ActivityGetJoinListResponse> successListener,
			y errorListener) {
		super(request, successListener, errorListener);
	}

}
