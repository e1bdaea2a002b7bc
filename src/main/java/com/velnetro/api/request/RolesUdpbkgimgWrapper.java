package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.RolesUdpbkgimgResponse;

public class RolesUdpbkgimgWrapper extends BaseRequestWrapper<RolesUdpbkgimgResponse>{

	
	public RolesUdpbkgimgWrapper(RolesUdpbkgimgRequest request,
			z<RolesUdpbkgimgResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
