package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.UsersMobileBindResponse;

public class UsersMobileBindWrapper extends BaseRequestWrapper<UsersMobileBindResponse>{

	
	public UsersMobileBindWrapper(UsersMobileBindRequest request,
			z<UsersMobileBindResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
