package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.LbsPigeonsAllResponse;

public class LbsPigeonsAllCall extends ApiCall<LbsPigeonsAllResponse>{

	public LbsPigeonsAllCall(LbsPigeonsAllRequest request,
			z<LbsPigeonsAllResponse> successListener,
			y errorListener) {
		super(request, successListener, errorListener);
	}

}
