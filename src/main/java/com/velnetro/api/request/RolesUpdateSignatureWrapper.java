package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.RolesUpdateSignatureResponse;

public class RolesUpdateSignatureWrapper extends BaseRequestWrapper<RolesUpdateSignatureResponse>{

	
	public RolesUpdateSignatureWrapper(RolesUpdateSignatureRequest request,
			z<RolesUpdateSignatureResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
