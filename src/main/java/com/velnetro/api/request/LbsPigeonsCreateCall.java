/*
 * Pairs LbsPigeonsCreateRequest with LbsPigeonsCreateResponse by forwarding the request and both
 * Volley listeners unchanged to the AuthorizedRequest constructor, fixing the success type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.LbsPigeonsCreateResponse;

public class LbsPigeonsCreateCall extends AuthorizedRequest<LbsPigeonsCreateResponse>{

	public LbsPigeonsCreateCall(LbsPigeonsCreateRequest request,
			Response.Listener<LbsPigeonsCreateResponse> successListener,
			Response.ErrorListener errorListener) {
		super(request, successListener, errorListener);
	}

}
