/*
 * Pairs a RegisterV2CreateQquserRequest with RegisterV2CreateQquserResponse as the result type and
 * passes it and both Volley callbacks straight to AuthorizedRequest, adding no logic of its own.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RegisterV2CreateQquserResponse;

public class RegisterV2CreateQquserTask extends AuthorizedRequest<RegisterV2CreateQquserResponse> {

	public RegisterV2CreateQquserTask(RegisterV2CreateQquserRequest request, final com.android.volley.Response.Listener<RegisterV2CreateQquserResponse> successListener,
			final com.android.volley.Response.ErrorListener errorListener) {
		super(request,successListener, errorListener);
	}
}
