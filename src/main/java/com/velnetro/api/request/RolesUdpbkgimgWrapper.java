/*
 * Binds a RolesUdpbkgimgRequest to Volley success and error listeners by passing all three to
 * AuthorizedRequest, parameterised on RolesUdpbkgimgResponse as its response type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RolesUdpbkgimgResponse;

public class RolesUdpbkgimgWrapper extends AuthorizedRequest<RolesUdpbkgimgResponse>{

	
	public RolesUdpbkgimgWrapper(RolesUdpbkgimgRequest request,
			Response.Listener<RolesUdpbkgimgResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
