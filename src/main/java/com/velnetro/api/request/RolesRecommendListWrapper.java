/*
 * Binds a RolesRecommendListRequest to Volley success and error listeners by passing all three to
 * AuthorizedRequest, parameterised on RolesRecommendListResponse as its response type.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.RolesRecommendListResponse;

public class RolesRecommendListWrapper extends AuthorizedRequest<RolesRecommendListResponse>{

	
	public RolesRecommendListWrapper(RolesRecommendListRequest request,
			Response.Listener<RolesRecommendListResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
