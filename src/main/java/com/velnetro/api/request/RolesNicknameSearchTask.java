/*
 * Binds a RolesNicknameSearchRequest to RolesNicknameSearchResponse and passes it and both
 * callbacks straight to AuthorizedRequest.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RolesNicknameSearchResponse;

public class RolesNicknameSearchTask extends AuthorizedRequest<RolesNicknameSearchResponse> {

	public RolesNicknameSearchTask(RolesNicknameSearchRequest request, final com.android.volley.Response.Listener<RolesNicknameSearchResponse> successListener,
			final com.android.volley.Response.ErrorListener errorListener) {
		super(request,successListener, errorListener);
	}
}
