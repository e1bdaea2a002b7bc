/*
 * Passes a FeedTextCreateRequest, a listener for FeedTextCreateResponse and an error listener
 * straight to AuthorizedRequest, with no further behavior in this class.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedTextCreateResponse;

public class FeedTextCreateCall extends AuthorizedRequest<FeedTextCreateResponse> {

	public FeedTextCreateCall(FeedTextCreateRequest request,
			Response.Listener<FeedTextCreateResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}	
}
