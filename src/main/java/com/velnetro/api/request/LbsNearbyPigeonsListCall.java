package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.LbsNearbyPigeonsListResponse;

public class LbsNearbyPigeonsListCall extends ApiCall<LbsNearbyPigeonsListResponse>{

	public LbsNearbyPigeonsListCall(LbsNearbyPigeonsListRequest request,
			z<LbsNearbyPigeonsListResponse> successListener,
			y errorListener) {
		super(request, successListener, errorListener);
	}

}
