package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.UsersAccountsGetResponse;

public class UsersAccountsGetWrapper extends BaseRequestWrapper<UsersAccountsGetResponse>{

	
	public UsersAccountsGetWrapper(UsersAccountsGetRequest request,
			z<UsersAccountsGetResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
