/*
 * Types a RoleGroupCreateRequest with RoleGroupCreateResponse and hands it with its listeners
 * directly to AuthorizedRequest.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RoleGroupCreateResponse;

public class RoleGroupCreateTask extends AuthorizedRequest<RoleGroupCreateResponse> {

	public RoleGroupCreateTask(RoleGroupCreateRequest request, final com.android.volley.Response.Listener<RoleGroupCreateResponse> successListener,
			final com.android.volley.Response.ErrorListener errorListener) {
		super(request,successListener, errorListener);
	}
}
