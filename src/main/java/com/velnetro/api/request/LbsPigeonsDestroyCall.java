/*
 * Binds LbsPigeonsDestroyRequest to LbsPigeonsDestroyResponse by passing the request and both
 * Volley listeners unchanged to the AuthorizedRequest constructor.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.LbsPigeonsDestroyResponse;

public class LbsPigeonsDestroyCall extends AuthorizedRequest<LbsPigeonsDestroyResponse>{

	public LbsPigeonsDestroyCall(LbsPigeonsDestroyRequest request,
			Response.Listener<LbsPigeonsDestroyResponse> successListener,
			Response.ErrorListener errorListener) {
		super(request, successListener, errorListener);
	}

}
