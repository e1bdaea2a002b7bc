/*
 * Asks to leave a club by POSTing a single form field, cid, to a fixed endpoint, and parses the
 * reply as ClubsMembersLeaveResponse. setCid only stores the value, and getParams copies it into
 * the inherited params map on each call.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubsMembersLeaveResponse;

import java.util.Map;

/**
 * Club成员发起退出社团请求
 * 
 */

public class ClubsMembersLeaveRequest extends BaseRequest {

	/**所在的社团id*/
	private Long cid;

	/**
	 * Set the value of 所在的社团id
	 * 
	 * @param cid 所在的社团id
	 */
	public void setCid(Long cid) {
		this.cid = cid;
	}
	
	
	public ClubsMembersLeaveRequest(String token) {
		super(token);
	}
	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}
	@Override
	public int getMethod() {
		return 1; // POST
	}
	@Override
	public Map<String, String> getParams() {
		// cid is always written, as an empty value when it was never set, so the map always holds
		// exactly this key from this method.
		if (this.cid != null) {
			setParam("cid" , valueToString(this.cid));
		}else {
			setParam("cid" , "");
		}
		return params;
	}
	@Override
	public Map<String, String> getPathParams() {return pathParams;
	}
	@Override
	public Class<ClubsMembersLeaveResponse> getResponseClazz() {
		return ClubsMembersLeaveResponse.class;
	}
	@Override
	public String getRestUrl() {
		return "http://api.clubs.example/v1/clubs/members/leave";
	}
	
	
}
