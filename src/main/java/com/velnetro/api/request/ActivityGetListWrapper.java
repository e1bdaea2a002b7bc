/*
 * Binds an ActivityGetListRequest to Volley success and error listeners by passing all three to
 * AuthorizedRequest, parameterised on ActivityGetListResponse as its response type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ActivityGetListResponse;

public class ActivityGetListWrapper extends AuthorizedRequest<ActivityGetListResponse>{

	
	public ActivityGetListWrapper(ActivityGetListRequest request,
			Response.Listener<ActivityGetListResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
