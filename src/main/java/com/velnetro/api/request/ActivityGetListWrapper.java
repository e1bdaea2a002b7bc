package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequestWrapper;
import com.velnetro.api.response.ActivityGetListResponse;

public class ActivityGetListWrapper extends BaseRequestWrapper<ActivityGetListResponse>{

	
	public ActivityGetListWrapper(ActivityGetListRequest request,
			z<ActivityGetListResponse> listener, y errorListener) {
		super(request, listener, errorListener);
	}

}
