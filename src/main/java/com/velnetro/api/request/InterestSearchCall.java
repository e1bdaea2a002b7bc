/*
 * Pairs InterestSearchRequest with InterestSearchResponse by forwarding the request and its Volley
 * success and error listeners unchanged to the AuthorizedRequest constructor.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.InterestSearchResponse;

public class InterestSearchCall extends AuthorizedRequest<InterestSearchResponse>{

	public InterestSearchCall(InterestSearchRequest request,
			Response.Listener<InterestSearchResponse> successListener,
			Response.ErrorListener errorListener) {
		super(request, successListener, errorListener);
	}

}
