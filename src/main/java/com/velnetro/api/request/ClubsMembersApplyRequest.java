/*
 * Sends a club membership application as a POST with one form field, cid, to a fixed endpoint, and
 * parses the reply as ClubsMembersApplyResponse. setCid only stores the value, and getParams
 * copies it into the inherited params map when called.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubsMembersApplyResponse;

import java.util.Map;

/**
 * 发起用户社团申请
 * 
 */

public class ClubsMembersApplyRequest extends BaseRequest {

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
	
	
	public ClubsMembersApplyRequest(String token) {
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
		// The cid key is always present. A null cid is sent as an empty value, not omitted.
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
	public Class<ClubsMembersApplyResponse> getResponseClazz() {
		return ClubsMembersApplyResponse.class;
	}
	@Override
	public String getRestUrl() {
		return "http://api.clubs.example/v1/clubs/members/apply";
	}
	
	
}
