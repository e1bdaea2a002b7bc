package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.UsersContactsListResponse;

public class UsersContactsListWrapper extends BaseRequestWrapper<UsersContactsListResponse>{

	
	public UsersContactsListWrapper(UsersContactsListRequest request,
			z<UsersContactsListResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
