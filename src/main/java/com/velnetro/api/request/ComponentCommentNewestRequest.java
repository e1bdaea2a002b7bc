/*
 * Requests the newest comments with a GET (method 0). iid, keyPoint and ctime become path params
 * named after the {iid}, {keyPoint} and {ctime} placeholders in getRestUrl, and getParams
 * contributes nothing. Unset fields are written as empty strings rather than skipped, so the key
 * set is the same on every call. Replies map to ComponentCommentNewestResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ComponentCommentNewestResponse;

import java.util.Map;

public class ComponentCommentNewestRequest extends BaseRequest  {
	private Long iid;
	private String keyPoint;
	private Long ctime;
	
	public ComponentCommentNewestRequest(String resUrlPattern) {
		super(resUrlPattern);
	}

	public void setIid(Long iid) {
		this.iid=iid;
	}
	
	public void setKeyPoint(String keyPoint) {
		this.keyPoint=keyPoint;
	}
	
	public void setCtime(Long ctime) {
		this.ctime=ctime;
	}
	
	
	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		return 0;
	}

	@Override
	public Map<String, String> getParams() {
	

		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
	if(iid!=null){
			setPathParams("iid",valueToString(iid));
		}else{
				setPathParams("iid","");
			}
	if(keyPoint!=null){
			setPathParams("keyPoint",valueToString(keyPoint));
		}else{
				setPathParams("keyPoint","");
			}
	// For example, a first fetch with no ctime writes ctime as an empty string next to the given
	// iid and keyPoint.
	if(ctime!=null){
			setPathParams("ctime",valueToString(ctime));
		}else{
				setPathParams("ctime","");
			}
		return pathParams;
	}

	@Override
	public Class<ComponentCommentNewestResponse> getResponseClazz() {
		return ComponentCommentNewestResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.service.example/v1/component/comment/newest?iid={iid}&keyPoint={keyPoint}&ctime={ctime}&";
	}
	

}
