package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.RoleGroupCreateResponse;

public class RoleGroupCreateTask extends BaseTask<RoleGroupCreateResponse> {

	public RoleGroupCreateTask(RoleGroupCreateRequest request, final com.a.a.z<RoleGroupCreateResponse> successListener,
			final com.a.a.y errorListener) {
		super(request,successListener, errorListener);
	}
}
