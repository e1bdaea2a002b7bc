package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.RolesValidateCreateResponse;

public class RolesValidateCreateWrapper extends BaseRequestWrapper<RolesValidateCreateResponse>{

	
	public RolesValidateCreateWrapper(RolesValidateCreateRequest request,
			z<RolesValidateCreateResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
