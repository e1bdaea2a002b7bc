/*
 * Binds a CollectAddRequest and its Volley listeners to AuthorizedRequest, so the reply is typed
 * as CollectAddResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.CollectAddResponse;

/**
 * 用户点收藏
 * 用户点收藏
 *
 */
public class CollectAddCall extends AuthorizedRequest<CollectAddResponse> {
	public CollectAddCall(CollectAddRequest request,
					   Response.Listener<CollectAddResponse> listener,
					   Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
