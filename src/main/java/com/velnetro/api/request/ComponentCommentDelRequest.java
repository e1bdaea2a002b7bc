/*
 * Builds a GET request, method 0, that passes five values (id, iid, keyPoint, roleId and ctime) as
 * path params. Their keys match the {placeholders} in getRestUrl. getParams leaves the body map
 * untouched, and each null field is written as an empty string, so no placeholder lacks a key. The
 * reply is read as ComponentCommentDelResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ComponentCommentDelResponse;

import java.util.Map;

public class ComponentCommentDelRequest extends BaseRequest  {
	private Long id;
	private Long iid;
	private String keyPoint;
	private Long roleId;
	private Long ctime;
	
	public ComponentCommentDelRequest(String resUrlPattern) {
		super(resUrlPattern);
	}

	public void setId(Long id) {
		this.id=id;
	}
	
	public void setKeyPoint(String keyPoint) {
		this.keyPoint=keyPoint;
	}
	
	public void setIid(Long iid) {
		this.iid=iid;
	}
	
	public void setRoleId(Long roleId) {
		this.roleId=roleId;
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
		// 0 is Volley's Request.Method.GET, which fits carrying every value in the query string.
		return 0;
	}

	@Override
	public Map<String, String> getParams() {
	

		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
	if(id!=null){
			setPathParams("id",valueToString(id));
		}else{
				setPathParams("id","");
			}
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
	if(roleId!=null){
			setPathParams("roleId",valueToString(roleId));
		}else{
				setPathParams("roleId","");
			}
	// Each key is written whether or not its field was set, so the returned map always holds these
	// five names.
	if(ctime!=null){
			setPathParams("ctime",valueToString(ctime));
		}else{
				setPathParams("ctime","");
			}
		return pathParams;
	}

	@Override
	public Class<ComponentCommentDelResponse> getResponseClazz() {
		return ComponentCommentDelResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.service.example/v1/component/comment/del?id={id}&iid={iid}&keyPoint={keyPoint}&roleId={roleId}&ctime={ctime}&";
	}
	

}
