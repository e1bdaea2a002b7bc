/*
 * Binds a FeedsCheersListRequest to a FeedsCheersListResponse listener and an error listener,
 * forwarding all three unchanged to the AuthorizedRequest constructor.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsCheersListResponse;

public class FeedsCheersListCall extends AuthorizedRequest<FeedsCheersListResponse> {

	public FeedsCheersListCall(FeedsCheersListRequest request,
			Response.Listener<FeedsCheersListResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}	
}
