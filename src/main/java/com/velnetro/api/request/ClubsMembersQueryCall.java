/*
 * Binds a ClubsMembersQueryRequest and its Volley listeners to AuthorizedRequest, so the member
 * list reply is typed as ClubsMembersResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubsMembersResponse;

/**
 * 获取社团成员明细
 * <br>获取社团成员明细</br>
 * 
 */
public class ClubsMembersQueryCall extends AuthorizedRequest<ClubsMembersResponse> {
	public ClubsMembersQueryCall(ClubsMembersQueryRequest request,
			Response.Listener<ClubsMembersResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
