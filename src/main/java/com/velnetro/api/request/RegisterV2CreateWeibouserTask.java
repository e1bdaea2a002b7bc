package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.RegisterV2CreateWeibouserResponse;

public class RegisterV2CreateWeibouserTask extends BaseTask<RegisterV2CreateWeibouserResponse> {

	public RegisterV2CreateWeibouserTask(RegisterV2CreateWeibouserRequest request, final com.a.a.z<RegisterV2CreateWeibouserResponse> successListener,
			final com.a.a.y errorListener) {
		super(request,successListener, errorListener);
	}
}
