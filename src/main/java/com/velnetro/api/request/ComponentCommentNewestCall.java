package com.velnetro.api.request;

import com.net.http.RequestErrorListener;
import com.net.http.ResponseListener;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ComponentCommentNewestResponse;

public class ComponentCommentNewestCall extends AuthorizedRequest<ComponentCommentNewestResponse> {
	
	public ComponentCommentNewestCall(ComponentCommentNewestRequest request, ResponseListener<ComponentCommentNewestResponse> listener, RequestErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
