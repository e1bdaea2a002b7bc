package com.velnetro.api.request;

import com.net.http.RequestErrorListener;
import com.net.http.ResponseListener;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ComponentCommentGetbyRidResponse;

public class ComponentCommentGetbyRidCall extends AuthorizedRequest<ComponentCommentGetbyRidResponse> {
	
	public ComponentCommentGetbyRidCall(ComponentCommentGetbyRidRequest request, ResponseListener<ComponentCommentGetbyRidResponse> listener, RequestErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
