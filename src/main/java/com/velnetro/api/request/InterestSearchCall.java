package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.InterestSearchResponse;

public class InterestSearchCall extends ApiCall<InterestSearchResponse>{

	public InterestSearchCall(InterestSearchRequest request,
			z<InterestSearchResponse> successListener,
			y errorListener) {
		super(request, successListener, errorListener);
	}

}
