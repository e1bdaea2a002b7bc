package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.ClubsUpdateAnnouncementResponse;

/**
 * 修改社团公告
 * 
 */
public class ClubsUpdateAnnouncementCall extends BaseCall<ClubsUpdateAnnouncementResponse> {
	public ClubsUpdateAnnouncementCall(ClubsUpdateAnnouncementRequest request,
			z<ClubsUpdateAnnouncementResponse> listener,
			y errorListener) {
		super(request, listener, errorListener);
	}
	
}
