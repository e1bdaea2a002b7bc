/*
 * Combines a FeedNewsCreateRequest with a listener for the resulting FeedNewsCreateResponse and an
 * error listener, and passes them unchanged to AuthorizedRequest.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedNewsCreateResponse;

public class FeedNewsCreateCall extends AuthorizedRequest<FeedNewsCreateResponse> {

	public FeedNewsCreateCall(FeedNewsCreateRequest request,
			Response.Listener<FeedNewsCreateResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}	
}
