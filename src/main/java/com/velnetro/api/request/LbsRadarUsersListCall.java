/*
 * Pairs LbsRadarUsersListRequest with LbsRadarUsersListResponse by forwarding the request and both
 * Volley listeners unchanged to the AuthorizedRequest constructor.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.LbsRadarUsersListResponse;

public class LbsRadarUsersListCall extends AuthorizedRequest<LbsRadarUsersListResponse>{

	public LbsRadarUsersListCall(LbsRadarUsersListRequest request,
			Response.Listener<LbsRadarUsersListResponse> successListener,
			Response.ErrorListener errorListener) {
		super(request, successListener, errorListener);
	}

}
