package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsCheerDestroyResponse;

public class FeedsCheerDestroyCall extends BaseCall<FeedsCheerDestroyResponse> {

	public FeedsCheerDestroyCall(FeedsCheerDestroyRequest request,
			z<FeedsCheerDestroyResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}	
}
