package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.RolesMobileInviteResponse;

public class RolesMobileInviteTask extends BaseTask<RolesMobileInviteResponse> {

	public RolesMobileInviteTask(RolesMobileInviteRequest request, final com.a.a.z<RolesMobileInviteResponse> successListener,
			final com.a.a.y errorListener) {
		super(request,successListener, errorListener);
	}
}
