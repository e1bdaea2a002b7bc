/*
 * Joins a ComponentCommentGetRequest to AuthorizedRequest, so the ComponentCommentGetResponse is
 * handed to the Volley listener and errors to the error listener.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ComponentCommentGetResponse;

public class ComponentCommentGetCall extends AuthorizedRequest<ComponentCommentGetResponse> {
	
	public ComponentCommentGetCall(ComponentCommentGetRequest request, Response.Listener<ComponentCommentGetResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
