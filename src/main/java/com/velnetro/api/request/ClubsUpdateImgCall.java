/*
 * Binds a ClubsUpdateImgRequest and its Volley listeners to AuthorizedRequest, so the reply is
 * typed as ClubsUpdateImgResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubsUpdateImgResponse;

/**
 * 更新社团头像Url
 * 
 */
public class ClubsUpdateImgCall extends AuthorizedRequest<ClubsUpdateImgResponse> {
	public ClubsUpdateImgCall(ClubsUpdateImgRequest request,
			Response.Listener<ClubsUpdateImgResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
