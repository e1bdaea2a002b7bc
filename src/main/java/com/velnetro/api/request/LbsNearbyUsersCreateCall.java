package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.LbsNearbyUsersCreateResponse;

public class LbsNearbyUsersCreateCall extends ApiCall<LbsNearbyUsersCreateResponse>{

	public LbsNearbyUsersCreateCall(LbsNearbyUsersCreateRequest request,
			z<LbsNearbyUsersCreateResponse> successListener,
			y errorListener) {
		super(request, successListener, errorListener);
	}

}
