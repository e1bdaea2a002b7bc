package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.ClubsMembersRemoveResponse;

/**
 * 社团管理员剔除用户
 * 
 */
public class ClubsMembersRemoveCall extends BaseCall<ClubsMembersRemoveResponse> {
	public ClubsMembersRemoveCall(ClubsMembersRemoveRequest request,
			z<ClubsMembersRemoveResponse> listener,
			y errorListener) {
		super(request, listener, errorListener);
	}
	
}
