/*
 * Pairs LbsNearbyPigeonsListRequest with LbsNearbyPigeonsListResponse by forwarding the request
 * and both Volley listeners unchanged to the AuthorizedRequest constructor, which fixes the
 * success type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.LbsNearbyPigeonsListResponse;

public class LbsNearbyPigeonsListCall extends AuthorizedRequest<LbsNearbyPigeonsListResponse>{

	public LbsNearbyPigeonsListCall(LbsNearbyPigeonsListRequest request,
			Response.Listener<LbsNearbyPigeonsListResponse> successListener,
			Response.ErrorListener errorListener) {
		super(request, successListener, errorListener);
	}

}
