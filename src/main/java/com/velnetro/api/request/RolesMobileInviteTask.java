/*
 * Gives a RolesMobileInviteRequest its RolesMobileInviteResponse result type and forwards the
 * request and both listeners to AuthorizedRequest.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RolesMobileInviteResponse;

public class RolesMobileInviteTask extends AuthorizedRequest<RolesMobileInviteResponse> {

	public RolesMobileInviteTask(RolesMobileInviteRequest request, final com.android.volley.Response.Listener<RolesMobileInviteResponse> successListener,
			final com.android.volley.Response.ErrorListener errorListener) {
		super(request,successListener, errorListener);
	}
}
