/*
 * Binds a ClubsMembersLeaveRequest and its Volley listeners to AuthorizedRequest, so the reply is
 * typed as ClubsMembersLeaveResponse; the class adds no logic.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubsMembersLeaveResponse;

/**
 * Club成员发起退出社团请求
 * 
 */
public class ClubsMembersLeaveCall extends AuthorizedRequest<ClubsMembersLeaveResponse> {
	public ClubsMembersLeaveCall(ClubsMembersLeaveRequest request,
			Response.Listener<ClubsMembersLeaveResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
