/*
 * Binds an ActivityCancelPraiseRequest and its Volley success and error listeners to
 * AuthorizedRequest, fixing the parsed result type as ActivityCancelPraiseResponse and adding no
 * behaviour of its own.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ActivityCancelPraiseResponse;

/**
 * 取消点赞
 * 已经点过赞的，可以用此接口取消
 * 
 */
public class ActivityCancelPraiseCall extends AuthorizedRequest<ActivityCancelPraiseResponse> {

	public ActivityCancelPraiseCall(ActivityCancelPraiseRequest request,
			Response.Listener<ActivityCancelPraiseResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
