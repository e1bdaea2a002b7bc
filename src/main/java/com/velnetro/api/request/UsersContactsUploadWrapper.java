package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.UsersContactsUploadResponse;

public class UsersContactsUploadWrapper extends BaseRequestWrapper<UsersContactsUploadResponse>{

	
	public UsersContactsUploadWrapper(UsersContactsUploadRequest request,
			z<UsersContactsUploadResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
