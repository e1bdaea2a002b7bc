/*
 * Binds a RoleGroupDestroyRequest to RoleGroupDestroyResponse and forwards it and both callbacks
 * unchanged to AuthorizedRequest.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RoleGroupDestroyResponse;

public class RoleGroupDestroyTask extends AuthorizedRequest<RoleGroupDestroyResponse> {

	public RoleGroupDestroyTask(RoleGroupDestroyRequest request, final com.android.volley.Response.Listener<RoleGroupDestroyResponse> successListener,
			final com.android.volley.Response.ErrorListener errorListener) {
		super(request,successListener, errorListener);
	}
}
