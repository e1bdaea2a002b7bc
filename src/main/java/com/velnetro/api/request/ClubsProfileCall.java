/*
 * Binds a ClubsProfileRequest and its Volley listeners to AuthorizedRequest, so the profile reply
 * is typed as ClubsProfileResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubsProfileResponse;

/**
 * 获取Club基本信息
 * <br>查询Club基本信息</br>
 * 
 */
public class ClubsProfileCall extends AuthorizedRequest<ClubsProfileResponse> {
	public ClubsProfileCall(ClubsProfileRequest request,
			Response.Listener<ClubsProfileResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
