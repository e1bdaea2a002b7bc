/*
 * Removes a member from a club by POSTing cid and removeRid as form fields to a fixed endpoint,
 * and parses the reply as ClubsMembersRemoveResponse. Setters only store values. getParams writes
 * both into the inherited params map when it runs, while headers and path parameters pass through
 * from BaseRequest.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubsMembersRemoveResponse;

import java.util.Map;

/**
 * 社团管理员剔除用户
 * 
 */

public class ClubsMembersRemoveRequest extends BaseRequest {

	/**被剔除的用户id*/
	private Long removeRid;
	/**所在的社团id*/
	private Long cid;

	/**
	 * Set the value of 被剔除的用户id
	 * 
	 * @param removeRid 被剔除的用户id
	 */
	public void setRemoveRid(Long removeRid) {
		this.removeRid = removeRid;
	}
	/**
	 * Set the value of 所在的社团id
	 * 
	 * @param cid 所在的社团id
	 */
	public void setCid(Long cid) {
		this.cid = cid;
	}
	
	
	public ClubsMembersRemoveRequest(String token) {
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
		// Both keys are written on every call. For example, with removeRid set and cid left null,
		// cid goes out empty and removeRid goes out as valueToString of the id.
		if (this.cid != null) {
			setParam("cid" , valueToString(this.cid));
		}else {
			setParam("cid" , "");
		}
		if (this.removeRid != null) {
			setParam("removeRid" , valueToString(this.removeRid));
		}else {
			setParam("removeRid" , "");
		}
		return params;
	}
	@Override
	public Map<String, String> getPathParams() {return pathParams;
	}
	@Override
	public Class<ClubsMembersRemoveResponse> getResponseClazz() {
		return ClubsMembersRemoveResponse.class;
	}
	@Override
	public String getRestUrl() {
		return "http://api.clubs.example/v1/clubs/members/remove";
	}
	
	
}
