/*
 * Binds a RolesV2CreateRequest to Volley success and error listeners by passing all three to
 * AuthorizedRequest, parameterised on RolesV2CreateResponse as its response type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RolesV2CreateResponse;

public class RolesV2CreateWrapper extends AuthorizedRequest<RolesV2CreateResponse>{

	
	public RolesV2CreateWrapper(RolesV2CreateRequest request,
			Response.Listener<RolesV2CreateResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
