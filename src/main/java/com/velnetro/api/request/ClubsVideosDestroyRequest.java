/*
 * Deletes club videos by POSTing cid and ids as form fields to a fixed endpoint, and parses the
 * reply as ClubsVideosDestroyResponse. ids is a single String passed through as given, and any
 * format for several ids is left to the caller.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubsVideosDestroyResponse;

import java.util.Map;

/**
 * 删除video信息
 * 
 */

public class ClubsVideosDestroyRequest extends BaseRequest {

	/**社团id*/
	private Long cid;
	/**要删除的videoId*/
	private String ids;

	/**
	 * Set the value of 社团id
	 * 
	 * @param cid 社团id
	 */
	public void setCid(Long cid) {
		this.cid = cid;
	}
	/**
	 * Set the value of 要删除的videoId
	 * 
	 * @param ids 要删除的videoId
	 */
	public void setIds(String ids) {
		this.ids = ids;
	}
	
	
	public ClubsVideosDestroyRequest(String token) {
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
		// ids is written before cid. Either one that is null is sent as an empty value rather than
		// left out.
		if (this.ids != null) {
			setParam("ids" , valueToString(this.ids));
		}else {
			setParam("ids" , "");
		}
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
	public Class<ClubsVideosDestroyResponse> getResponseClazz() {
		return ClubsVideosDestroyResponse.class;
	}
	@Override
	public String getRestUrl() {
		return "http://api.clubs.example/v1/clubs/videos/destroy";
	}
	
	
}
