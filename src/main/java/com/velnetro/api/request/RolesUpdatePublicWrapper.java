package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.RolesUpdatePublicResponse;

public class RolesUpdatePublicWrapper extends BaseRequestWrapper<RolesUpdatePublicResponse>{

	
	public RolesUpdatePublicWrapper(RolesUpdatePublicRequest request,
			z<RolesUpdatePublicResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
