/*
 * Binds a UsersMobileBindRequest to Volley success and error listeners by passing all three to
 * AuthorizedRequest, parameterised on UsersMobileBindResponse as its response type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.UsersMobileBindResponse;

public class UsersMobileBindWrapper extends AuthorizedRequest<UsersMobileBindResponse>{

	
	public UsersMobileBindWrapper(UsersMobileBindRequest request,
			Response.Listener<UsersMobileBindResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
