package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedTextCreateResponse;

public class FeedTextCreateCall extends BaseCall<FeedTextCreateResponse> {

	public FeedTextCreateCall(FeedTextCreateRequest request,
			z<FeedTextCreateResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}	
}
