/*
 * Pairs InterestV2HomeRequest with InterestV2HomeResponse by forwarding the request and its Volley
 * success and error listeners unchanged to the AuthorizedRequest constructor.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.InterestV2HomeResponse;

public class InterestV2HomeCall extends AuthorizedRequest<InterestV2HomeResponse>{

	public InterestV2HomeCall(InterestV2HomeRequest request,
			Response.Listener<InterestV2HomeResponse> successListener,
			Response.ErrorListener errorListener) {
		super(request, successListener, errorListener);
	}

}
