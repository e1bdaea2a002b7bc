/*
 * Forwards a FeedNewsToCreateRequest, the FeedNewsToCreateResponse listener and the error listener
 * unchanged to the AuthorizedRequest constructor, adding no logic of its own.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedNewsToCreateResponse;

public class FeedNewsToCreateCall extends AuthorizedRequest<FeedNewsToCreateResponse> {

	public FeedNewsToCreateCall(FeedNewsToCreateRequest request,
			Response.Listener<FeedNewsToCreateResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}	
}
