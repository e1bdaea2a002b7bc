package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubsCreateResponse;

/**
 * 创建冒泡
 * 创建冒泡
 * 自定义请求类
 */
public class ClubsCreateCall extends AuthorizedRequest<ClubsCreateResponse> {

	public ClubsCreateCall(ClubsCreateRequest request, z<ClubsCreateResponse> responseListener, y listener){
		super(request,responseListener,listener);
	}
}
