/*
 * Sets a club's avatar by POSTing cid and imgPath, a URL string, as form fields to a fixed
 * endpoint, and parses the reply as ClubsUpdateImgResponse. The setters only store values, and
 * getParams copies them into the inherited params map on each call.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubsUpdateImgResponse;

import java.util.Map;

/**
 * 更新社团头像Url
 * 
 */

public class ClubsUpdateImgRequest extends BaseRequest {

	/**社团id*/
	private Long cid;
	/**头像Url*/
	private String imgPath;

	/**
	 * Set the value of 社团id
	 * 
	 * @param cid 社团id
	 */
	public void setCid(Long cid) {
		this.cid = cid;
	}
	/**
	 * Set the value of 头像Url
	 * 
	 * @param imgPath 头像Url
	 */
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	
	
	public ClubsUpdateImgRequest(String token) {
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
		// imgPath is passed as given, through valueToString, with no checks here. A null path is
		// sent as an empty value, like cid above.
		if (this.imgPath != null) {
			setParam("imgPath" , valueToString(this.imgPath));
		}else {
			setParam("imgPath" , "");
		}
		return params;
	}
	@Override
	public Map<String, String> getPathParams() {return pathParams;
	}
	@Override
	public Class<ClubsUpdateImgResponse> getResponseClazz() {
		return ClubsUpdateImgResponse.class;
	}
	@Override
	public String getRestUrl() {
		return "http://api.clubs.example/v1/clubs/update_img";
	}
	
	
}
