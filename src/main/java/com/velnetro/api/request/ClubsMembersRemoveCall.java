/*
 * Binds a ClubsMembersRemoveRequest and its Volley listeners to AuthorizedRequest, so the reply is
 * typed as ClubsMembersRemoveResponse; no other behaviour.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubsMembersRemoveResponse;

/**
 * 社团管理员剔除用户
 * 
 */
public class ClubsMembersRemoveCall extends AuthorizedRequest<ClubsMembersRemoveResponse> {
	public ClubsMembersRemoveCall(ClubsMembersRemoveRequest request,
			Response.Listener<ClubsMembersRemoveResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
