package com.velnetro.api.request;

import com.net.http.RequestErrorListener;
import com.net.http.ResponseListener;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.CollectGetResponse;

public class CollectGetCall extends AuthorizedRequest<CollectGetResponse> {
	
	public CollectGetCall(CollectGetRequest request, ResponseListener<CollectGetResponse> listener, RequestErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
