/*
 * Gives a RegisterV2CreateWeibouserRequest the RegisterV2CreateWeibouserResponse result type and
 * forwards the request and both Volley listeners to AuthorizedRequest without further handling.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RegisterV2CreateWeibouserResponse;

public class RegisterV2CreateWeibouserTask extends AuthorizedRequest<RegisterV2CreateWeibouserResponse> {

	public RegisterV2CreateWeibouserTask(RegisterV2CreateWeibouserRequest request, final com.android.volley.Response.Listener<RegisterV2CreateWeibouserResponse> successListener,
			final com.android.volley.Response.ErrorListener errorListener) {
		super(request,successListener, errorListener);
	}
}
