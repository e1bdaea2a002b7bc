/*
 * Binds a UsersContactsListRequest to Volley success and error listeners by passing all three to
 * AuthorizedRequest, parameterised on UsersContactsListResponse as its response type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.UsersContactsListResponse;

public class UsersContactsListWrapper extends AuthorizedRequest<UsersContactsListResponse>{

	
	public UsersContactsListWrapper(UsersContactsListRequest request,
			Response.Listener<UsersContactsListResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
