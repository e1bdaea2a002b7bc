/*
 * Renames a club by POSTing cid and clubName as form fields to a fixed endpoint, and parses the
 * reply as ClubsUpdateNameResponse. The setters only store values, and getParams copies them into
 * the inherited params map each time it runs.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubsUpdateNameResponse;

import java.util.Map;

/**
 * 更新社团名称
 * 
 */

public class ClubsUpdateNameRequest extends BaseRequest {

	/**社团id*/
	private Long cid;
	/**社团名称*/
	private String clubName;

	/**
	 * Set the value of 社团id
	 * 
	 * @param cid 社团id
	 */
	public void setCid(Long cid) {
		this.cid = cid;
	}
	/**
	 * Set the value of 社团名称
	 * 
	 * @param clubName 社团名称
	 */
	public void setClubName(String clubName) {
		this.clubName = clubName;
	}
	
	
	public ClubsUpdateNameRequest(String token) {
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
		if (this.cid != null) {
			setParam("cid" , valueToString(this.cid));
		}else {
			setParam("cid" , "");
		}
		// clubName is not trimmed or length-checked here. A null name is sent as an empty value,
		// so both keys are always present in the form.
		if (this.clubName != null) {
			setParam("clubName" , valueToString(this.clubName));
		}else {
			setParam("clubName" , "");
		}
		return params;
	}
	@Override
	public Map<String, String> getPathParams() {return pathParams;
	}
	@Override
	public Class<ClubsUpdateNameResponse> getResponseClazz() {
		return ClubsUpdateNameResponse.class;
	}
	@Override
	public String getRestUrl() {
		return "http://api.clubs.example/v1/clubs/update_name";
	}
	
	
}
