package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.RolesNumResponse;

public class RolesNumTask extends BaseTask<RolesNumResponse> {

	public RolesNumTask(RolesNumRequest request, final com.a.a.z<RolesNumResponse> successListener,
			final com.a.a.y errorListener) {
		super(request,successListener, errorListener);
	}
}
