/*
 * Describes a GET-coded role profile lookup that can take a role id, a nickname and an interest
 * id. All three are URL template values set in getPathParams, and getParams returns the inherited
 * map with nothing added.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RolesProfileResponse;

import java.util.Map;

public class RolesProfileRequest extends BaseRequest{

	public RolesProfileRequest(String apiKey) {
		super(apiKey);
	}

	private Long rid;
	private Long interestId;
	private String nickname;
	/**
	 * 角色ID
	 */
	public void setRid(Long rid){
		this.rid=rid;
	}

	public void setNickname(String nickname){
		this.nickname=nickname;
	}

	public void setInterestId(Long interestId){
		this.interestId=interestId;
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
		// All three keys are written on each call, whichever fields are set. For example, rid 5
		// with the others null gives rid mapped through valueToString, while nickname and
		// interestId map to empty strings.
		if(rid!=null){
			setPathParams("rid", valueToString(rid));
		}else{
			setPathParams("rid", "");
		}
		if(nickname!=null){
			setPathParams("nickname", valueToString(nickname));
		}else{
			setPathParams("nickname", "");
		}
		if(interestId!=null){
			setPathParams("interestId", valueToString(interestId));
		}else{
			setPathParams("interestId", "");
		}
		return pathParams;
	}

	@Override
	public Class<RolesProfileResponse> getResponseClazz() {
		return RolesProfileResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://server.example/v1/roles/profile?rid={rid}&nickname={nickname}&interestId={interestId}&";
    }
}
