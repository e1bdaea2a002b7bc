package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedNewsCreateResponse;

public class FeedNewsCreateCall extends BaseCall<FeedNewsCreateResponse> {

	public FeedNewsCreateCall(FeedNewsCreateRequest request,
			z<FeedNewsCreateResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}	
}
