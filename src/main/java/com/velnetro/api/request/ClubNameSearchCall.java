/*
 * Binds a ClubNameSearchRequest to AuthorizedRequest, so the search GET carries auth headers and
 * its reply is parsed as ClubNameSearchResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubNameSearchResponse;

/**
 * 冒泡名搜索
 * 冒泡名搜索
 * 自定义请求类
 */
public class ClubNameSearchCall extends AuthorizedRequest<ClubNameSearchResponse> {

	public ClubNameSearchCall(ClubNameSearchRequest request, Response.Listener<ClubNameSearchResponse> responseListener, Response.ErrorListener listener){
		super(request,responseListener,listener);
	}
}
