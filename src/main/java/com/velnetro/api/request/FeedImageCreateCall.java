package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedImageCreateResponse;

public class FeedImageCreateCall extends BaseCall<FeedImageCreateResponse> {

	public FeedImageCreateCall(FeedImageCreateRequest request,
			z<FeedImageCreateResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}	
}
