/*
 * Pairs a RoleGroupQueryRequest with RoleGroupQueryResponse and passes it and its listeners
 * straight to AuthorizedRequest.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RoleGroupQueryResponse;

public class RoleGroupQueryTask extends AuthorizedRequest<RoleGroupQueryResponse> {

	public RoleGroupQueryTask(RoleGroupQueryRequest request, final com.android.volley.Response.Listener<RoleGroupQueryResponse> successListener,
			final com.android.volley.Response.ErrorListener errorListener) {
		super(request,successListener, errorListener);
	}
}
