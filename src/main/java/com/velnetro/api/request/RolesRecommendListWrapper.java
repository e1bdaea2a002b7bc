package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.RolesRecommendListResponse;

public class RolesRecommendListWrapper extends BaseRequestWrapper<RolesRecommendListResponse>{

	
	public RolesRecommendListWrapper(RolesRecommendListRequest request,
			z<RolesRecommendListResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
