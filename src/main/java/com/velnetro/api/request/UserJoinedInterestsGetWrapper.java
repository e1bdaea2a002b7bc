/*
 * Binds a UserJoinedInterestsGetRequest to Volley success and error listeners by passing all three
 * to AuthorizedRequest, parameterised on UserJoinedInterestsGetResponse as its response type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.UserJoinedInterestsGetResponse;

public class UserJoinedInterestsGetWrapper extends AuthorizedRequest<UserJoinedInterestsGetResponse>{

	
	public UserJoinedInterestsGetWrapper(UserJoinedInterestsGetRequest request,
			Response.Listener<UserJoinedInterestsGetResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
