package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.LbsNearbyClubsListResponse;

public class LbsNearbyClubsListCall extends ApiCall<LbsNearbyClubsListResponse>{

	public LbsNearbyClubsListCall(LbsNearbyClubsListRequest request,
			z<LbsNearbyClubsListResponse> successListener,
			y errorListener) {
		super(request, successListener, errorListener);
	}

}
