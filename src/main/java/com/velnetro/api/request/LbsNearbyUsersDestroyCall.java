/*
 * Binds LbsNearbyUsersDestroyRequest to LbsNearbyUsersDestroyResponse by passing the request and
 * both Volley listeners unchanged to the AuthorizedRequest constructor, fixing the success
 * listener's type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.LbsNearbyUsersDestroyResponse;

public class LbsNearbyUsersDestroyCall extends AuthorizedRequest<LbsNearbyUsersDestroyResponse>{

	public LbsNearbyUsersDestroyCall(LbsNearbyUsersDestroyRequest request,
			Response.Listener<LbsNearbyUsersDestroyResponse> successListener,
			Response.ErrorListener errorListener) {
		super(request, successListener, errorListener);
	}

}
