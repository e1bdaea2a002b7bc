package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.RolesProfileResponse;

public class RolesProfileWrapper extends BaseRequestWrapper<RolesProfileResponse>{

	
	public RolesProfileWrapper(RolesProfileRequest request,
			z<RolesProfileResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
