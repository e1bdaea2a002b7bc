/*
 * Fetches a club's profile by POSTing cid and interestId as form fields, not as a GET query, to a
 * fixed endpoint, and parses the reply as ClubsProfileResponse. The setters only store values, and
 * getParams copies them into the inherited params map each time it is called.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubsProfileResponse;

import java.util.Map;

/**
 * 获取Club基本信息
 * 查询Club基本信息
 * 
 */

public class ClubsProfileRequest extends BaseRequest {

	/**需要查询的社团id*/
	private Long cid;
	/**社团标签id*/
	private Long interestId;

	/**
	 * Set the value of 需要查询的社团id
	 * 
	 * @param cid 需要查询的社团id
	 */
	public void setCid(Long cid) {
		this.cid = cid;
	}
	/**
	 * Set the value of 社团标签id
	 * 
	 * @param interestId 社团标签id
	 */
	public void setInterestId(Long interestId) {
		this.interestId = interestId;
	}
	
	
	public ClubsProfileRequest(String token) {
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
		// Each of the two keys is always present. For example, a request with only cid set sends
		// interestId as an empty value instead of dropping it.
		if (this.cid != null) {
			setParam("cid" , valueToString(this.cid));
		}else {
			setParam("cid" , "");
		}
		if (this.interestId != null) {
			setParam("interestId" , valueToString(this.interestId));
		}else {
			setParam("interestId" , "");
		}
		return params;
	}
	@Override
	public Map<String, String> getPathParams() {return pathParams;
	}
	@Override
	public Class<ClubsProfileResponse> getResponseClazz() {
		return ClubsProfileResponse.class;
	}
	@Override
	public String getRestUrl() {
		return "http://api.clubs.example/v1/clubs/profile";
	}
	
	
}
