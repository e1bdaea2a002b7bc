/*
 * Binds a ClubMemberAgreeInviteRequest to AuthorizedRequest, so the POST carries the bearer token
 * and User-Agent and its reply is parsed as ClubMemberAgreeInviteResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubMemberAgreeInviteResponse;

/**
 * 同意冒泡邀请
 * 自定义请求类
 */
public class ClubMemberAgreeInviteCall extends AuthorizedRequest<ClubMemberAgreeInviteResponse> {

	public ClubMemberAgreeInviteCall(ClubMemberAgreeInviteRequest request, Response.Listener<ClubMemberAgreeInviteResponse> responseListener, Response.ErrorListener listener){
		super(request,responseListener,listener);
	}
}
