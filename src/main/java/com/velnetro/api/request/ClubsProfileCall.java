package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.ClubsProfileResponse;

/**
 * 获取Club基本信息
 * <br>查询Club基本信息</br>
 * 
 */
public class ClubsProfileCall extends BaseCall<ClubsProfileResponse> {
	public ClubsProfileCall(ClubsProfileRequest request,
			z<ClubsProfileResponse> listener,
			y errorListener) {
		super(request, listener, errorListener);
	}
	
}
