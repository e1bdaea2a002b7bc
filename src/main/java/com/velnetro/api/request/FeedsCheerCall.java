/*
 * Hands a FeedsCheerRequest, the listener for its FeedsCheerResponse and an error listener
 * unchanged to the AuthorizedRequest constructor.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsCheerResponse;

public class FeedsCheerCall extends AuthorizedRequest<FeedsCheerResponse> {

	public FeedsCheerCall(FeedsCheerRequest request,
			Response.Listener<FeedsCheerResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}	
}
