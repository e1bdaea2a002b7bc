package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.OrderCreateResponse;

public class OrderCreateCall extends ApiCall<OrderCreateResponse>{

	public OrderCreateCall(OrderCreateRequest request,
			z<OrderCreateResponse> successListener,
			y errorListener) {
		super(request, successListener, errorListener);
	}

}
