package com.velnetro.api.request;

import com.net.http.RequestErrorListener;
import com.net.http.ResponseListener;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ComponentCommentAddResponse;

public class ComponentCommentAddCall extends AuthorizedRequest<ComponentCommentAddResponse> {
	
	public ComponentCommentAddCall(ComponentCommentAddRequest request, ResponseListener<ComponentCommentAddResponse> listener, RequestErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
