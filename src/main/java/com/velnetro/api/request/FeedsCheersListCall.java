package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsCheersListResponse;

public class FeedsCheersListCall extends BaseCall<FeedsCheersListResponse> {

	public FeedsCheersListCall(FeedsCheersListRequest request,
			z<FeedsCheersListResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}	
}
