package com.velnetro.api.request;

import com.net.http.RequestErrorListener;
import com.net.http.ResponseListener;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ComponentCommentDelResponse;

public class ComponentCommentDelCall extends AuthorizedRequest<ComponentCommentDelResponse> {
	
	public ComponentCommentDelCall(ComponentCommentDelRequest request, ResponseListener<ComponentCommentDelResponse> listener, RequestErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
