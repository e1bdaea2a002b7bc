/*
 * Binds a UsersContactsUploadRequest to Volley success and error listeners by handing all three to
 * AuthorizedRequest, parameterised on UsersContactsUploadResponse as its response type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.UsersContactsUploadResponse;

public class UsersContactsUploadWrapper extends AuthorizedRequest<UsersContactsUploadResponse>{

	
	public UsersContactsUploadWrapper(UsersContactsUploadRequest request,
			Response.Listener<UsersContactsUploadResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
