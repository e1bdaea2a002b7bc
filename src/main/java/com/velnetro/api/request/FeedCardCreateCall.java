/*
 * Pairs a FeedCardCreateRequest with the success listener for a FeedCardCreateResponse and an
 * error listener, passing all three unchanged to the AuthorizedRequest constructor.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedCardCreateResponse;

public class FeedCardCreateCall extends AuthorizedRequest<FeedCardCreateResponse> {

	public FeedCardCreateCall(FeedCardCreateRequest request,
			Response.Listener<FeedCardCreateResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}	
}
