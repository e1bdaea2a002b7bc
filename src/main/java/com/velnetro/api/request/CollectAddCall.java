package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.CollectAddResponse;

/**
 * 用户点收藏
 * 用户点收藏
 *
 */
public class CollectAddCall extends BaseCall<CollectAddResponse> {
	public CollectAddCall(CollectAddRequest request,
					   z<CollectAddResponse> listener,
					   y errorListener) {
		super(request, listener, errorListener);
	}

}
