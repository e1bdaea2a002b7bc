/*
 * Joins a FeedImageCreateRequest with the listener for its FeedImageCreateResponse and an error
 * listener, handing all three unchanged to the AuthorizedRequest constructor.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedImageCreateResponse;

public class FeedImageCreateCall extends AuthorizedRequest<FeedImageCreateResponse> {

	public FeedImageCreateCall(FeedImageCreateRequest request,
			Response.Listener<FeedImageCreateResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}	
}
