package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.RegisterV2SendCodeResponse;

public class RegisterV2SendCodeTask extends BaseTask<RegisterV2SendCodeResponse> {

	public RegisterV2SendCodeTask(RegisterV2SendCodeRequest request, final com.a.a.z<RegisterV2SendCodeResponse> successListener,
			final com.a.a.y errorListener) {
		super(request,successListener, errorListener);
	}
}
