package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.RolesV2CreateResponse;

public class RolesV2CreateWrapper extends BaseRequestWrapper<RolesV2CreateResponse>{

	
	public RolesV2CreateWrapper(RolesV2CreateRequest request,
			z<RolesV2CreateResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
