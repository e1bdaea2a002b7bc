package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.LbsPigeonsCreateResponse;

public class LbsPigeonsCreateCall extends ApiCall<LbsPigeonsCreateResponse>{

	public LbsPigeonsCreateCall(LbsPigeonsCreateRequest request,
			z<LbsPigeonsCreateResponse> successListener,
			y errorListener) {
		super(request, successListener, errorListener);
	}

}
