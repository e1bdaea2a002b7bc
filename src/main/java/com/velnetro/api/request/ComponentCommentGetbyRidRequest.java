/*
 * Issues a GET (method 0) for comments selected by rid and ctime. getPathParams fills exactly the
 * two keys named by the {ctime} and {rid} placeholders in getRestUrl, using an empty string for
 * any field left unset, and getParams adds nothing. Replies are typed as
 * ComponentCommentGetbyRidResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ComponentCommentGetbyRidResponse;

import java.util.Map;

public class ComponentCommentGetbyRidRequest extends BaseRequest  {
	private Long ctime;
	private Long rid;
	
	public ComponentCommentGetbyRidRequest(String resUrlPattern) {
		super(resUrlPattern);
	}

	public void setCtime(Long ctime) {
		this.ctime=ctime;
	}
	
	public void setRid(Long rid) {
		this.rid=rid;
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
	// With only rid set, ctime still goes in as an empty string, so both placeholder keys exist.
	if(ctime!=null){
			setPathParams("ctime",valueToString(ctime));
		}else{
				setPathParams("ctime","");
			}
	if(rid!=null){
			setPathParams("rid",valueToString(rid));
		}else{
				setPathParams("rid","");
			}
		return pathParams;
	}

	@Override
	public Class<ComponentCommentGetbyRidResponse> getResponseClazz() {
		return ComponentCommentGetbyRidResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.service.example/v1/component/comment/getbyRid?ctime={ctime}&rid={rid}&";
	}
	

}
