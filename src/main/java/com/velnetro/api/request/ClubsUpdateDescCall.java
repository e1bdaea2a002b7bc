/*
 * Binds a ClubsUpdateDescRequest and its Volley listeners to AuthorizedRequest, so the reply is
 * typed as ClubsUpdateDescResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubsUpdateDescResponse;

/**
 * 更新社团描述
 * 
 */
public class ClubsUpdateDescCall extends AuthorizedRequest<ClubsUpdateDescResponse> {
	public ClubsUpdateDescCall(ClubsUpdateDescRequest request,
			Response.Listener<ClubsUpdateDescResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
