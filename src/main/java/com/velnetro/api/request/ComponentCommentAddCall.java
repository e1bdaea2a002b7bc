/*
 * Binds a ComponentCommentAddRequest to AuthorizedRequest, so that the parsed
 * ComponentCommentAddResponse reaches the supplied Volley listener and failures reach the error
 * listener.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ComponentCommentAddResponse;

public class ComponentCommentAddCall extends AuthorizedRequest<ComponentCommentAddResponse> {
	
	public ComponentCommentAddCall(ComponentCommentAddRequest request, Response.Listener<ComponentCommentAddResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
