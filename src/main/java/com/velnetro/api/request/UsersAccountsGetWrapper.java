/*
 * Binds a UsersAccountsGetRequest to Volley success and error listeners by passing all three to
 * AuthorizedRequest, parameterised on UsersAccountsGetResponse as its response type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.UsersAccountsGetResponse;

public class UsersAccountsGetWrapper extends AuthorizedRequest<UsersAccountsGetResponse>{

	
	public UsersAccountsGetWrapper(UsersAccountsGetRequest request,
			Response.Listener<UsersAccountsGetResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
