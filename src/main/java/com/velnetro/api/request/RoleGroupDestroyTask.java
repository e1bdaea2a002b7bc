package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.RoleGroupDestroyResponse;

public class RoleGroupDestroyTask extends BaseTask<RoleGroupDestroyResponse> {

	public RoleGroupDestroyTask(RoleGroupDestroyRequest request, final com.a.a.z<RoleGroupDestroyResponse> successListener,
			final com.a.a.y errorListener) {
		super(request,successListener, errorListener);
	}
}
