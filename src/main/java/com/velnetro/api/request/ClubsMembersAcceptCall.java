package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.ClubsMembersAcceptResponse;

/**
 * Club通知对通过成员申请请求
 * <br>审核通过成员申请</br>
 * 
 */
public class ClubsMembersAcceptCall extends BaseCall<ClubsMembersAcceptResponse> {
	public ClubsMembersAcceptCall(ClubsMembersAcceptRequest request,
			z<ClubsMembersAcceptResponse> listener,
			y errorListener) {
		super(request, listener, errorListener);
	}
	
}
