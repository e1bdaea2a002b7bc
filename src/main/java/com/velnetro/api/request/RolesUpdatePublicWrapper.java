/*
 * Binds a RolesUpdatePublicRequest to Volley success and error listeners by passing all three to
 * AuthorizedRequest, parameterised on RolesUpdatePublicResponse as its response type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RolesUpdatePublicResponse;

public class RolesUpdatePublicWrapper extends AuthorizedRequest<RolesUpdatePublicResponse>{

	
	public RolesUpdatePublicWrapper(RolesUpdatePublicRequest request,
			Response.Listener<RolesUpdatePublicResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
