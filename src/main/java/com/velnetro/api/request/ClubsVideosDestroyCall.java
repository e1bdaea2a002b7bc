package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.ClubsVideosDestroyResponse;

/**
 * 删除video信息
 * 
 */
public class ClubsVideosDestroyCall extends BaseCall<ClubsVideosDestroyResponse> {
	public ClubsVideosDestroyCall(ClubsVideosDestroyRequest request,
			z<ClubsVideosDestroyResponse> listener,
			y errorListener) {
		super(request, listener, errorListener);
	}
	
}
