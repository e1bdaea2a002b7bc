/*
 * Binds a ClubsMembersAcceptRequest and its Volley success and error listeners to
 * AuthorizedRequest, so the result is typed as ClubsMembersAcceptResponse; nothing else is added
 * here.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubsMembersAcceptResponse;

/**
 * Club通知对通过成员申请请求
 * <br>审核通过成员申请</br>
 * 
 */
public class ClubsMembersAcceptCall extends AuthorizedRequest<ClubsMembersAcceptResponse> {
	public ClubsMembersAcceptCall(ClubsMembersAcceptRequest request,
			Response.Listener<ClubsMembersAcceptResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
