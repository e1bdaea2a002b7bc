/*
 * Binds ActivityGetJoinListRequest to ActivityGetJoinListResponse by passing the request and both
 * Volley listeners unchanged to the AuthorizedRequest constructor, which fixes the listener's
 * result type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ActivityGetJoinListResponse;

public class ActivityGetJoinListCall extends AuthorizedRequest<ActivityGetJoinListResponse>{

	public ActivityGetJoinListCall(ActivityGetJoinListRequest request,
			Response.Listener<ActivityGetJoinListResponse> successListener,
			Response.ErrorListener errorListener) {
		super(request, successListener, errorListener);
	}

}
