/*
 * Binds LbsNearbyUsersListRequest to LbsNearbyUsersListResponse by forwarding the request and both
 * Volley listeners unchanged to the AuthorizedRequest constructor, fixing the success listener's
 * type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.LbsNearbyUsersListResponse;

public class LbsNearbyUsersListCall extends AuthorizedRequest<LbsNearbyUsersListResponse>{

	public LbsNearbyUsersListCall(LbsNearbyUsersListRequest request,
			Response.Listener<LbsNearbyUsersListResponse> successListener,
			Response.ErrorListener errorListener) {
		super(request, successListener, errorListener);
	}

}
