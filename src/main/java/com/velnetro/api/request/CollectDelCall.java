/*
 * Binds a CollectDelRequest and its Volley listeners to AuthorizedRequest, so the reply is typed
 * as CollectDelResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.CollectDelResponse;

/**
 * 删除收藏
 *
 */
public class CollectDelCall extends AuthorizedRequest<CollectDelResponse> {
	public CollectDelCall(CollectDelRequest request,
					   Response.Listener<CollectDelResponse> listener,
					   Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
