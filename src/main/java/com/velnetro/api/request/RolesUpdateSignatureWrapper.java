/*
 * Binds a RolesUpdateSignatureRequest to Volley success and error listeners by handing all three
 * to AuthorizedRequest, parameterised on RolesUpdateSignatureResponse as its response type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RolesUpdateSignatureResponse;

public class RolesUpdateSignatureWrapper extends AuthorizedRequest<RolesUpdateSignatureResponse>{

	
	public RolesUpdateSignatureWrapper(RolesUpdateSignatureRequest request,
			Response.Listener<RolesUpdateSignatureResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
