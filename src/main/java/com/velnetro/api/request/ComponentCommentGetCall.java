package com.velnetro.api.request;

import com.net.http.RequestErrorListener;
import com.net.http.ResponseListener;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ComponentCommentGetResponse;

public class ComponentCommentGetCall extends AuthorizedRequest<ComponentCommentGetResponse> {
	
	public ComponentCommentGetCall(ComponentCommentGetRequest request, ResponseListener<ComponentCommentGetResponse> listener, RequestErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
