package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.RolesNicknameSearchResponse;

public class RolesNicknameSearchTask extends BaseTask<RolesNicknameSearchResponse> {

	public RolesNicknameSearchTask(RolesNicknameSearchRequest request, final com.a.a.z<RolesNicknameSearchResponse> successListener,
			final com.a.a.y errorListener) {
		super(request,successListener, errorListener);
	}
}
