package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.ClubsUpdateDescResponse;

/**
 * 更新社团描述
 * 
 */
public class ClubsUpdateDescCall extends BaseCall<ClubsUpdateDescResponse> {
	public ClubsUpdateDescCall(ClubsUpdateDescRequest request,
			z<ClubsUpdateDescResponse> listener,
			y errorListener) {
		super(request, listener, errorListener);
	}
	
}
