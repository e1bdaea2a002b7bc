/*
 * Binds a ClubsCreateRequest to AuthorizedRequest, so the create POST carries auth headers and its
 * reply is parsed as ClubsCreateResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubsCreateResponse;

/**
 * 创建冒泡
 * 创建冒泡
 * 自定义请求类
 */
public class ClubsCreateCall extends AuthorizedRequest<ClubsCreateResponse> {

	public ClubsCreateCall(ClubsCreateRequest request, Response.Listener<ClubsCreateResponse> responseListener, Response.ErrorListener listener){
		super(request,responseListener,listener);
	}
}
