package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.RoleGroupSelectResponse;

public class RoleGroupSelectTask extends BaseTask<RoleGroupSelectResponse> {

	public RoleGroupSelectTask(RoleGroupSelectRequest request, final com.a.a.z<RoleGroupSelectResponse> successListener,
			final com.a.a.y errorListener) {
		super(request,successListener, errorListener);
	}
}
