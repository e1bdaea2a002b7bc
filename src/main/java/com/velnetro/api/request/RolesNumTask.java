/*
 * Types a RolesNumRequest with RolesNumResponse and hands it with its listeners to
 * AuthorizedRequest.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RolesNumResponse;

public class RolesNumTask extends AuthorizedRequest<RolesNumResponse> {

	public RolesNumTask(RolesNumRequest request, final com.android.volley.Response.Listener<RolesNumResponse> successListener,
			final com.android.volley.Response.ErrorListener errorListener) {
		super(request,successListener, errorListener);
	}
}
