/*
 * Binds a ClubMemberInviteRequest to AuthorizedRequest, so the invite POST carries auth headers
 * and its reply is parsed as ClubMemberInviteResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubMemberInviteResponse;

/**
 * 邀请用户加入冒泡
 * 邀请用户加入冒泡
 * 自定义请求类
 */
public class ClubMemberInviteCall extends AuthorizedRequest<ClubMemberInviteResponse> {

	public ClubMemberInviteCall(ClubMemberInviteRequest request, Response.Listener<ClubMemberInviteResponse> responseListener, Response.ErrorListener listener){
		super(request,responseListener,listener);
	}
}
