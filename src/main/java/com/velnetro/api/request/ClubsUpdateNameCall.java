/*
 * Binds a ClubsUpdateNameRequest and its Volley listeners to AuthorizedRequest, so the reply is
 * typed as ClubsUpdateNameResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubsUpdateNameResponse;

/**
 * 更新社团名称
 * 
 */
public class ClubsUpdateNameCall extends AuthorizedRequest<ClubsUpdateNameResponse> {
	public ClubsUpdateNameCall(ClubsUpdateNameRequest request,
			Response.Listener<ClubsUpdateNameResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
