/*
 * Wraps a CollectGetRequest in an AuthorizedRequest, so its CollectGetResponse reaches the given
 * Volley success listener or the error listener.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.CollectGetResponse;

public class CollectGetCall extends AuthorizedRequest<CollectGetResponse> {
	
	public CollectGetCall(CollectGetRequest request, Response.Listener<CollectGetResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
