/*
 * Connects a RegisterV2SendCodeRequest to RegisterV2SendCodeResponse and forwards it and both
 * Volley listeners to AuthorizedRequest unchanged.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RegisterV2SendCodeResponse;

public class RegisterV2SendCodeTask extends AuthorizedRequest<RegisterV2SendCodeResponse> {

	public RegisterV2SendCodeTask(RegisterV2SendCodeRequest request, final com.android.volley.Response.Listener<RegisterV2SendCodeResponse> successListener,
			final com.android.volley.Response.ErrorListener errorListener) {
		super(request,successListener, errorListener);
	}
}
