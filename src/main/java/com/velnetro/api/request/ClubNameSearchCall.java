package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubNameSearchResponse;

/**
 * 冒泡名搜索
 * 冒泡名搜索
 * 自定义请求类
 */
public class ClubNameSearchCall extends AuthorizedRequest<ClubNameSearchResponse> {

	public ClubNameSearchCall(ClubNameSearchRequest request, z<ClubNameSearchResponse> responseListener, y listener){
		super(request,responseListener,listener);
	}
}
