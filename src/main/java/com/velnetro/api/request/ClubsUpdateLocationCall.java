package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.ClubsUpdateLocationResponse;

/**
 * 异步更新经纬度位置
 * 更新经纬度信息
 * 
 */
public class ClubsUpdateLocationCall extends BaseCall<ClubsUpdateLocationResponse> {
	public ClubsUpdateLocationCall(ClubsUpdateLocationRequest request,
			z<ClubsUpdateLocationResponse> listener,
			y errorListener) {
		super(request, listener, errorListener);
	}
	
}
