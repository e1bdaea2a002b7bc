package com.velnetro.api.request;

import com.net.http.RequestErrorListener;
import com.net.http.ResponseListener;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.ComponentCommentDelResponse;

public class ComponentCommentDelCall extends ApiCall<ComponentCommentDelResponse> {
	
	public ComponentCommentDelCall(ComponentCommentDelRequest request, ResponseListener<ComponentCommentDelResponse> listener, RequestErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
