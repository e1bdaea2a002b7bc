package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.InterestV2HomeResponse;

public class InterestV2HomeCall extends ApiCall<InterestV2HomeResponse>{

	public InterestV2HomeCall(InterestV2HomeRequest request,
			z<InterestV2HomeResponse> successListener,
			y errorListener) {
		super(request, successListener, errorListener);
	}

}
