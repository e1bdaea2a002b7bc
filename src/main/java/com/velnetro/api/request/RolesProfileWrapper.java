/*
 * Binds a RolesProfileRequest to Volley success and error listeners by passing all three to
 * AuthorizedRequest, parameterised on RolesProfileResponse as its response type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RolesProfileResponse;

public class RolesProfileWrapper extends AuthorizedRequest<RolesProfileResponse>{

	
	public RolesProfileWrapper(RolesProfileRequest request,
			Response.Listener<RolesProfileResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
