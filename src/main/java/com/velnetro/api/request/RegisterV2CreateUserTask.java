/*
 * Ties a RegisterV2CreateUserRequest to RegisterV2CreateUserResponse and hands it, with the
 * success and error listeners, unchanged to the AuthorizedRequest constructor.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RegisterV2CreateUserResponse;

public class RegisterV2CreateUserTask extends AuthorizedRequest<RegisterV2CreateUserResponse> {

	public RegisterV2CreateUserTask(RegisterV2CreateUserRequest request, final com.android.volley.Response.Listener<RegisterV2CreateUserResponse> successListener,
			final com.android.volley.Response.ErrorListener errorListener) {
		super(request,successListener, errorListener);
	}
}
