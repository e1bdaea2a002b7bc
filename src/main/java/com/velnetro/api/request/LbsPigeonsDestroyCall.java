package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.LbsPigeonsDestroyResponse;

public class LbsPigeonsDestroyCall extends ApiCall<LbsPigeonsDestroyResponse>{

	public LbsPigeonsDestroyCall(LbsPigeonsDestroyRequest request,
			z<LbsPigeonsDestroyResponse> successListener,
			y errorListener) {
		super(request, successListener, errorListener);
	}

}
