package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.RoleGroupQueryResponse;

public class RoleGroupQueryTask extends BaseTask<RoleGroupQueryResponse> {

	public RoleGroupQueryTask(RoleGroupQueryRequest request, final com.a.a.z<RoleGroupQueryResponse> successListener,
			final com.a.a.y errorListener) {
		super(request,successListener, errorListener);
	}
}
