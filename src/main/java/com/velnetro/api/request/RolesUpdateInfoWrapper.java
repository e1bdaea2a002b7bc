/*
 * Binds a RolesUpdateInfoRequest to Volley success and error listeners by passing all three to
 * AuthorizedRequest, parameterised on RolesUpdateInfoResponse as its response type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RolesUpdateInfoResponse;

public class RolesUpdateInfoWrapper extends AuthorizedRequest<RolesUpdateInfoResponse>{

	
	public RolesUpdateInfoWrapper(RolesUpdateInfoRequest request,
			Response.Listener<RolesUpdateInfoResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
