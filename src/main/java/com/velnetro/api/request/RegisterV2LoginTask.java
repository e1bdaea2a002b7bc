package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.RegisterV2LoginResponse;

public class RegisterV2LoginTask extends BaseTask<RegisterV2LoginResponse> {

	public RegisterV2LoginTask(RegisterV2LoginRequest request, final com.a.a.z<RegisterV2LoginResponse> successListener,
			final com.a.a.y errorListener) {
		super(request,successListener, errorListener);
	}
}
