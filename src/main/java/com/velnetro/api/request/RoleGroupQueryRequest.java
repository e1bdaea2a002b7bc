/*
 * Describes a GET-coded query on role groups by role name, with the name placed in the URL rather
 * than in the form body. getParams returns the inherited map untouched, and getPathParams fills
 * the roleName entry.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RoleGroupQueryResponse;

import java.util.Map;

public class RoleGroupQueryRequest extends BaseRequest{

	public RoleGroupQueryRequest(String apiKey) {
		super(apiKey);
	}

	private String roleName;

	public void setRoleName(String roleName){
		this.roleName=roleName;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}
	@Override
	public int getMethod() {
		// 0 is GET in Volley's Request.Method codes.
		return 0;
	}

	@Override
	public Map<String, String> getParams(){
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		// The key roleName matches the {roleName} placeholder in getRestUrl, so the two names must
		// be changed together. A null name is written as an empty string.
		if(roleName!=null){
			setPathParams("roleName", valueToString(roleName));
		}else{
			setPathParams("roleName", "");
		}
		return pathParams;
	}

	@Override
	public Class<RoleGroupQueryResponse> getResponseClazz() {
		return RoleGroupQueryResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://server.example/v1/role/group/query?roleName={roleName}";
    }
}
