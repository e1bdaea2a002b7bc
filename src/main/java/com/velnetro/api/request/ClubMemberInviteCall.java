package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubMemberInviteResponse;

/**
 * 邀请用户加入冒泡
 * 邀请用户加入冒泡
 * 自定义请求类
 */
public class ClubMemberInviteCall extends AuthorizedRequest<ClubMemberInviteResponse> {

	public ClubMemberInviteCall(ClubMemberInviteRequest request, z<ClubMemberInviteResponse> responseListener, y listener){
		super(request,responseListener,listener);
	}
}
