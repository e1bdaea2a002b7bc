package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedCardCreateResponse;

public class FeedCardCreateCall extends BaseCall<FeedCardCreateResponse> {

	public FeedCardCreateCall(FeedCardCreateRequest request,
			z<FeedCardCreateResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}	
}
