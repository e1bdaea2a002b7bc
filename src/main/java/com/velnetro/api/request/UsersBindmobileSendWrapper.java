/*
 * Binds a UsersBindmobileSendRequest to Volley success and error listeners by handing all three to
 * AuthorizedRequest, parameterised on UsersBindmobileSendResponse as its response type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.UsersBindmobileSendResponse;

public class UsersBindmobileSendWrapper extends AuthorizedRequest<UsersBindmobileSendResponse>{

	
	public UsersBindmobileSendWrapper(UsersBindmobileSendRequest request,
			Response.Listener<UsersBindmobileSendResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
