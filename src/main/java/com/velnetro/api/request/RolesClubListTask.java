package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.RolesClubListResponse;

public class RolesClubListTask extends BaseTask<RolesClubListResponse> {

	public RolesClubListTask(RolesClubListRequest request, final com.a.a.z<RolesClubListResponse> successListener,
			final com.a.a.y errorListener) {
		super(request,successListener, errorListener);
	}
}
