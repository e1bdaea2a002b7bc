/*
 * Pairs PasswordForgetUpdateRequest with PasswordForgetUpdateResponse by forwarding the request
 * and both Volley listeners unchanged to the AuthorizedRequest constructor, fixing the success
 * type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.PasswordForgetUpdateResponse;

public class PasswordForgetUpdateCall extends AuthorizedRequest<PasswordForgetUpdateResponse>{

	public PasswordForgetUpdateCall(PasswordForgetUpdateRequest request,
			Response.Listener<PasswordForgetUpdateResponse> successListener,
			Response.ErrorListener errorListener) {
		super(request, successListener, errorListener);
	}

}
