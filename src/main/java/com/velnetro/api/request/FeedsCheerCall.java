package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsCheerResponse;

public class FeedsCheerCall extends BaseCall<FeedsCheerResponse> {

	public FeedsCheerCall(FeedsCheerRequest request,
			z<FeedsCheerResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}	
}
