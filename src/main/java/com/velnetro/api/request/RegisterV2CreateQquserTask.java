package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.RegisterV2CreateQquserResponse;

public class RegisterV2CreateQquserTask extends BaseTask<RegisterV2CreateQquserResponse> {

	public RegisterV2CreateQquserTask(RegisterV2CreateQquserRequest request, final com.a.a.z<RegisterV2CreateQquserResponse> successListener,
			final com.a.a.y errorListener) {
		super(request,successListener, errorListener);
	}
}
