package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.RolesUpdateInfoResponse;

public class RolesUpdateInfoWrapper extends BaseRequestWrapper<RolesUpdateInfoResponse>{

	
	public RolesUpdateInfoWrapper(RolesUpdateInfoRequest request,
			z<RolesUpdateInfoResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
