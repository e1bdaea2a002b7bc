package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubMemberAgreeInviteResponse;

/**
 * 同意冒泡邀请
 * 自定义请求类
 */
public class ClubMemberAgreeInviteCall extends AuthorizedRequest<ClubMemberAgreeInviteResponse> {

	public ClubMemberAgreeInviteCall(ClubMemberAgreeInviteRequest request, z<ClubMemberAgreeInviteResponse> responseListener, y listener){
		super(request,responseListener,listener);
	}
}
