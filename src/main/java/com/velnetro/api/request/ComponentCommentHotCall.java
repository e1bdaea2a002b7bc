package com.velnetro.api.request;

import com.net.http.RequestErrorListener;
import com.net.http.ResponseListener;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ComponentCommentHotResponse;

public class ComponentCommentHotCall extends AuthorizedRequest<ComponentCommentHotResponse> {
	
	public ComponentCommentHotCall(ComponentCommentHotRequest request, ResponseListener<ComponentCommentHotResponse> listener, RequestErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
