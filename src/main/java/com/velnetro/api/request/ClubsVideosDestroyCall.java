/*
 * Binds a ClubsVideosDestroyRequest and its Volley listeners to AuthorizedRequest, so the reply is
 * typed as ClubsVideosDestroyResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubsVideosDestroyResponse;

/**
 * 删除video信息
 * 
 */
public class ClubsVideosDestroyCall extends AuthorizedRequest<ClubsVideosDestroyResponse> {
	public ClubsVideosDestroyCall(ClubsVideosDestroyRequest request,
			Response.Listener<ClubsVideosDestroyResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
