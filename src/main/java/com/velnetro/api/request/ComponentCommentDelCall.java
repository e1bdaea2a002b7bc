/*
 * Links a ComponentCommentDelRequest to AuthorizedRequest, so the ComponentCommentDelResponse or
 * an error reaches the matching Volley listener passed in here.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ComponentCommentDelResponse;

public class ComponentCommentDelCall extends AuthorizedRequest<ComponentCommentDelResponse> {
	
	public ComponentCommentDelCall(ComponentCommentDelRequest request, Response.Listener<ComponentCommentDelResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
