package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.ClubsMembersLeaveResponse;

/**
 * Club成员发起退出社团请求
 * 
 */
public class ClubsMembersLeaveCall extends BaseCall<ClubsMembersLeaveResponse> {
	public ClubsMembersLeaveCall(ClubsMembersLeaveRequest request,
			z<ClubsMembersLeaveResponse> listener,
			y errorListener) {
		super(request, listener, errorListener);
	}
	
}
