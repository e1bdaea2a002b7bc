/*
 * Binds LbsNearbyClubsListRequest to LbsNearbyClubsListResponse by forwarding the request and both
 * Volley listeners unchanged to the AuthorizedRequest constructor, fixing the success listener's
 * type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.LbsNearbyClubsListResponse;

public class LbsNearbyClubsListCall extends AuthorizedRequest<LbsNearbyClubsListResponse>{

	public LbsNearbyClubsListCall(LbsNearbyClubsListRequest request,
			Response.Listener<LbsNearbyClubsListResponse> successListener,
			Response.ErrorListener errorListener) {
		super(request, successListener, errorListener);
	}

}
