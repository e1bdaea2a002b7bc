/*
 * Pairs a ComponentCommentGetbyRidRequest with AuthorizedRequest, so the
 * ComponentCommentGetbyRidResponse goes to the Volley success listener and any failure goes to the
 * error listener given here.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ComponentCommentGetbyRidResponse;

public class ComponentCommentGetbyRidCall extends AuthorizedRequest<ComponentCommentGetbyRidResponse> {
	
	public ComponentCommentGetbyRidCall(ComponentCommentGetbyRidRequest request, Response.Listener<ComponentCommentGetbyRidResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
