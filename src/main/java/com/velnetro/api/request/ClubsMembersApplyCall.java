/*
 * Binds a ClubsMembersApplyRequest and its Volley listeners to AuthorizedRequest, so the reply is
 * typed as ClubsMembersApplyResponse; the class adds no logic.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubsMembersApplyResponse;

/**
 * 发起用户社团申请
 * 
 */
public class ClubsMembersApplyCall extends AuthorizedRequest<ClubsMembersApplyResponse> {
	public ClubsMembersApplyCall(ClubsMembersApplyRequest request,
			Response.Listener<ClubsMembersApplyResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
