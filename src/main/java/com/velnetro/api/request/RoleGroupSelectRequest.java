/*
 * Describes a GET-coded role-group lookup keyed by role name and group chat id. Both go into
 * getPathParams under keys that match the {roleName} and {cid} slots of the URL template, and no
 * form parameters are added.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RoleGroupSelectResponse;

import java.util.Map;

public class RoleGroupSelectRequest extends BaseRequest{

	public RoleGroupSelectRequest(String apiKey) {
		super(apiKey);
	}

	private String roleName;
	private String cid;

	public void setRoleName(String roleName){
		this.roleName=roleName;
	}

	public void setCid(String cid){
		this.cid=cid;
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
	public Map<String, String> getParams(){
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		// Both entries are always written. For example, with only cid set, roleName maps to an
		// empty string and cid to its value.
		if(roleName!=null){
			setPathParams("roleName", valueToString(roleName));
		}else{
			setPathParams("roleName", "");
		}
		if(cid!=null){
			setPathParams("cid", valueToString(cid));
		}else{
			setPathParams("cid", "");
		}
		return pathParams;
	}

	@Override
	public Class<RoleGroupSelectResponse> getResponseClazz() {
		return RoleGroupSelectResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://server.example/v1/role/group/select?roleName={roleName}&cid={cid}";
    }
}
