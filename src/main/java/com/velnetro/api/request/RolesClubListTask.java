/*
 * Joins a RolesClubListRequest to RolesClubListResponse and hands it and its callbacks directly to
 * AuthorizedRequest.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RolesClubListResponse;

public class RolesClubListTask extends AuthorizedRequest<RolesClubListResponse> {

	public RolesClubListTask(RolesClubListRequest request, final com.android.volley.Response.Listener<RolesClubListResponse> successListener,
			final com.android.volley.Response.ErrorListener errorListener) {
		super(request,successListener, errorListener);
	}
}
