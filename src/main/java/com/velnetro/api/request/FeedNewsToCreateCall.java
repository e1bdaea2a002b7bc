package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedNewsToCreateResponse;

public class FeedNewsToCreateCall extends BaseCall<FeedNewsToCreateResponse> {

	public FeedNewsToCreateCall(FeedNewsToCreateRequest request,
			z<FeedNewsToCreateResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}	
}
