/*
 * Pairs LbsPigeonsAllRequest with LbsPigeonsAllResponse by forwarding the request and its Volley
 * success and error listeners unchanged to the AuthorizedRequest constructor.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.LbsPigeonsAllResponse;

public class LbsPigeonsAllCall extends AuthorizedRequest<LbsPigeonsAllResponse>{

	public LbsPigeonsAllCall(LbsPigeonsAllRequest request,
			Response.Listener<LbsPigeonsAllResponse> successListener,
			Response.ErrorListener errorListener) {
		super(request, successListener, errorListener);
	}

}
