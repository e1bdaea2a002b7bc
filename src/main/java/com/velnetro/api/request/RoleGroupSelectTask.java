/*
 * Types a RoleGroupSelectRequest with RoleGroupSelectResponse and forwards it and both listeners
 * unchanged to AuthorizedRequest.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RoleGroupSelectResponse;

public class RoleGroupSelectTask extends AuthorizedRequest<RoleGroupSelectResponse> {

	public RoleGroupSelectTask(RoleGroupSelectRequest request, final com.android.volley.Response.Listener<RoleGroupSelectResponse> successListener,
			final com.android.volley.Response.ErrorListener errorListener) {
		super(request,successListener, errorListener);
	}
}
