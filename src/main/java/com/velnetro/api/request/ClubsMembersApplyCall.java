package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.ClubsMembersApplyResponse;

/**
 * 发起用户社团申请
 * 
 */
public class ClubsMembersApplyCall extends BaseCall<ClubsMembersApplyResponse> {
	public ClubsMembersApplyCall(ClubsMembersApplyRequest request,
			z<ClubsMembersApplyResponse> listener,
			y errorListener) {
		super(request, listener, errorListener);
	}
	
}
