/*
 * Connects a ComponentCommentHotRequest to AuthorizedRequest, so the ComponentCommentHotResponse
 * is delivered to the given Volley listener and errors to the error listener.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ComponentCommentHotResponse;

public class ComponentCommentHotCall extends AuthorizedRequest<ComponentCommentHotResponse> {
	
	public ComponentCommentHotCall(ComponentCommentHotRequest request, Response.Listener<ComponentCommentHotResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
