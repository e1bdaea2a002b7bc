package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.LbsRadarUsersListResponse;

public class LbsRadarUsersListCall extends ApiCall<LbsRadarUsersListResponse>{

	public LbsRadarUsersListCall(LbsRadarUsersListRequest request,
			z<LbsRadarUsersListResponse> successListener,
			y errorListener) {
		super(request, successListener, errorListener);
	}

}
