/*
 * Joins a RegisterV2LoginRequest to RegisterV2LoginResponse and passes it and its callbacks
 * unchanged to AuthorizedRequest.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RegisterV2LoginResponse;

public class RegisterV2LoginTask extends AuthorizedRequest<RegisterV2LoginResponse> {

	public RegisterV2LoginTask(RegisterV2LoginRequest request, final com.android.volley.Response.Listener<RegisterV2LoginResponse> successListener,
			final com.android.volley.Response.ErrorListener errorListener) {
		super(request,successListener, errorListener);
	}
}
