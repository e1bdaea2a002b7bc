/*
 * Wraps a FeedsCheerDestroyRequest together with a FeedsCheerDestroyResponse listener and an error
 * listener, passing all three as they are to AuthorizedRequest.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsCheerDestroyResponse;

public class FeedsCheerDestroyCall extends AuthorizedRequest<FeedsCheerDestroyResponse> {

	public FeedsCheerDestroyCall(FeedsCheerDestroyRequest request,
			Response.Listener<FeedsCheerDestroyResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}	
}
