/*
 * Binds OrderCreateRequest to OrderCreateResponse by forwarding the request and both Volley
 * listeners unchanged to the AuthorizedRequest constructor.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.OrderCreateResponse;

public class OrderCreateCall extends AuthorizedRequest<OrderCreateResponse>{

	public OrderCreateCall(OrderCreateRequest request,
			Response.Listener<OrderCreateResponse> successListener,
			Response.ErrorListener errorListener) {
		super(request, successListener, errorListener);
	}

}
