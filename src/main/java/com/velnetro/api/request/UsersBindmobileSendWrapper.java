package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.UsersBindmobileSendResponse;

public class UsersBindmobileSendWrapper extends BaseRequestWrapper<UsersBindmobileSendResponse>{

	
	public UsersBindmobileSendWrapper(UsersBindmobileSendRequest request,
			z<UsersBindmobileSendResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
