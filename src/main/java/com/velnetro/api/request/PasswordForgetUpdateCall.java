package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.PasswordForgetUpdateResponse;

public class PasswordForgetUpdateCall extends ApiCall<PasswordForgetUpdateResponse>{

	public PasswordForgetUpdateCall(PasswordForgetUpdateRequest request,
			z<PasswordForgetUpdateResponse> successListener,
			y errorListener) {
		super(request, successListener, errorListener);
	}

}
