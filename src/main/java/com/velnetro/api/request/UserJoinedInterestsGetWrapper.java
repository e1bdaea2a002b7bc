package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.UserJoinedInterestsGetResponse;

public class UserJoinedInterestsGetWrapper extends BaseRequestWrapper<UserJoinedInterestsGetResponse>{

	
	public UserJoinedInterestsGetWrapper(UserJoinedInterestsGetRequest request,
			z<UserJoinedInterestsGetResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
