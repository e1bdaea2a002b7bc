package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.RegisterV2CreateUserResponse;

public class RegisterV2CreateUserTask extends BaseTask<RegisterV2CreateUserResponse> {

	public RegisterV2CreateUserTask(RegisterV2CreateUserRequest request, final com.a.a.z<RegisterV2CreateUserResponse> successListener,
			final com.a.a.y errorListener) {
		super(request,successListener, errorListener);
	}
}
