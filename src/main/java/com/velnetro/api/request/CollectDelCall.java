package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.CollectDelResponse;

/**
 * 删除收藏
 *
 */
public class CollectDelCall extends BaseCall<CollectDelResponse> {
	public CollectDelCall(CollectDelRequest request,
					   z<CollectDelResponse> listener,
					   y errorListener) {
		super(request, listener, errorListener);
	}

}
