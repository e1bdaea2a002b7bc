/*
 * Binds a RolesValidateCreateRequest to Volley success and error listeners by handing all three to
 * AuthorizedRequest, parameterised on RolesValidateCreateResponse as its response type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RolesValidateCreateResponse;

public class RolesValidateCreateWrapper extends AuthorizedRequest<RolesValidateCreateResponse>{

	
	public RolesValidateCreateWrapper(RolesValidateCreateRequest request,
			Response.Listener<RolesValidateCreateResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
