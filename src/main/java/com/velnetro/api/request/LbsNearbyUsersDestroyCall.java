package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.LbsNearbyUsersDestroyResponse;

public class LbsNearbyUsersDestroyCall extends ApiCall<LbsNearbyUsersDestroyResponse>{

	public LbsNearbyUsersDestroyCall(LbsNearbyUsersDestroyRequest request,
			z<LbsNearbyUsersDestroyResponse> successListener,
			y errorListener) {
		super(request, successListener, errorListener);
	}

}
