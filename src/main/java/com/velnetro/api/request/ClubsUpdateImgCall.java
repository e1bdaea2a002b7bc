package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.ClubsUpdateImgResponse;

/**
 * 更新社团头像Url
 * 
 */
public class ClubsUpdateImgCall extends BaseCall<ClubsUpdateImgResponse> {
	public ClubsUpdateImgCall(ClubsUpdateImgRequest request,
			z<ClubsUpdateImgResponse> listener,
			y errorListener) {
		super(request, listener, errorListener);
	}
	
}
