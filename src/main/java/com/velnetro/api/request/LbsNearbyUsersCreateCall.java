/*
 * Binds LbsNearbyUsersCreateRequest to LbsNearbyUsersCreateResponse by forwarding the request and
 * its Volley success and error listeners unchanged to the AuthorizedRequest constructor.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.LbsNearbyUsersCreateResponse;

public class LbsNearbyUsersCreateCall extends AuthorizedRequest<LbsNearbyUsersCreateResponse>{

	public LbsNearbyUsersCreateCall(LbsNearbyUsersCreateRequest request,
			Response.Listener<LbsNearbyUsersCreateResponse> successListener,
			Response.ErrorListener errorListener) {
		super(request, successListener, errorListener);
	}

}
