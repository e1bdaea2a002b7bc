package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.LbsNearbyUsersListResponse;

public class LbsNearbyUsersListCall extends ApiCall<LbsNearbyUsersListResponse>{

	public LbsNearbyUsersListCall(LbsNearbyUsersListRequest request,
			z<LbsNearbyUsersListResponse> successListener,
			y errorListener) {
		super(request, successListener, errorListener);
	}

}
