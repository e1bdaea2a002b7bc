package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.ClubsUpdateNameResponse;

/**
 * 更新社团名称
 * 
 */
public class ClubsUpdateNameCall extends BaseCall<ClubsUpdateNameResponse> {
	public ClubsUpdateNameCall(ClubsUpdateNameRequest request,
			z<ClubsUpdateNameResponse> listener,
			y errorListener) {
		super(request, listener, errorListener);
	}
	
}
