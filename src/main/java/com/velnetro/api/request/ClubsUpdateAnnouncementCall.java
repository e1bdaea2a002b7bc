/*
 * Binds a ClubsUpdateAnnouncementRequest and its Volley listeners to AuthorizedRequest, so the
 * reply is typed as ClubsUpdateAnnouncementResponse; the class adds no logic.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ClubsUpdateAnnouncementResponse;

/**
 * 修改社团公告
 * 
 */
public class ClubsUpdateAnnouncementCall extends AuthorizedRequest<ClubsUpdateAnnouncementResponse> {
	public ClubsUpdateAnnouncementCall(ClubsUpdateAnnouncementRequest request,
			Response.Listener<ClubsUpdateAnnouncementResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
