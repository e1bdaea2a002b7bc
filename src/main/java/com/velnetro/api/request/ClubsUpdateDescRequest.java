/*
 * Updates a club description with a POST carrying cid, the new text and a flag for clearing it,
 * and parses the reply as ClubsUpdateDescResponse. The setters only store values. getParams turns
 * the three fields into form parameters in the inherited params map on each call, leaving headers
 * and path parameters as BaseRequest holds them.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubsUpdateDescResponse;

import java.util.Map;

/**
 * 更新社团描述
 * 
 */

public class ClubsUpdateDescRequest extends BaseRequest {

	/**社团描述*/
	private String clubDesc;
	/**是否清空描述*/
	private Boolean cleanClubDesc;
	/**社团id*/
	private Long cid;

	/**
	 * Set the value of 社团描述
	 * 
	 * @param clubDesc 社团描述
	 */
	public void setClubDesc(String clubDesc) {
		this.clubDesc = clubDesc;
	}
	/**
	 * Set the value of 是否清空描述
	 * 
	 * @param cleanClubDesc 是否清空描述
	 */
	public void setCleanClubDesc(Boolean cleanClubDesc) {
		this.cleanClubDesc = cleanClubDesc;
	}
	/**
	 * Set the value of 社团id
	 * 
	 * @param cid 社团id
	 */
	public void setCid(Long cid) {
		this.cid = cid;
	}
	
	
	public ClubsUpdateDescRequest(String token) {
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
		// A null clubDesc is sent as an empty value, so an unset description cannot be told apart
		// from an empty one by this parameter alone.
		if (this.clubDesc != null) {
			setParam("clubDesc" , valueToString(this.clubDesc));
		}else {
			setParam("clubDesc" , "");
		}
		if (this.cleanClubDesc != null) {
			// The wire key is isCleanClubDesc, not the field name. Renaming the field does not
			// change the key, but renaming this string does. The Boolean goes through
			// valueToString, and null is sent as an empty value.
			setParam("isCleanClubDesc" , valueToString(this.cleanClubDesc));
		}else {
			setParam("isCleanClubDesc" , "");
		}
		return params;
	}
	@Override
	public Map<String, String> getPathParams() {return pathParams;
	}
	@Override
	public Class<ClubsUpdateDescResponse> getResponseClazz() {
		return ClubsUpdateDescResponse.class;
	}
	@Override
	public String getRestUrl() {
		return "http://api.clubs.example/v1/clubs/update_desc";
	}
	
	
}
