/*
 * Binds a ClubsUpdateLocationRequest and its Volley listeners to AuthorizedRequest, so the reply
 * is typed as ClubsUpdateLocationResponse; nothing else happens here.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubsUpdateLocationResponse;

/**
 * 异步更新经纬度位置
 * 更新经纬度信息
 * 
 */
public class ClubsUpdateLocationCall extends AuthorizedRequest<ClubsUpdateLocationResponse> {
	public ClubsUpdateLocationCall(ClubsUpdateLocationRequest request,
			Response.Listener<ClubsUpdateLocationResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
