package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.ClubsMembersResponse;

/**
 * 获取社团成员明细
 * <br>获取社团成员明细</br>
 * 
 */
public class ClubsMembersQueryCall extends BaseCall<ClubsMembersResponse> {
	public ClubsMembersQueryCall(ClubsMembersQueryRequest request,
			z<ClubsMembersResponse> listener,
			y errorListener) {
		super(request, listener, errorListener);
	}
	
}
