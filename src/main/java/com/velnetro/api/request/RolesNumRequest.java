/*
 * Describes a GET-coded roles/num query for one user id. The uid goes into the {uid} slot of the
 * URL template, and no form parameters are added.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RolesNumResponse;

import java.util.Map;

public class RolesNumRequest extends BaseRequest{

	public RolesNumRequest(String apiKey) {
		super(apiKey);
	}

	private Long uid;
	/**
	 * 查询的用户id
	 */
	public void setUid(Long uid){
		this.uid=uid;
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
		// A null uid is written as an empty string, so the uid key is present even when it was
		// never set.
		if(uid!=null){
			setPathParams("uid", valueToString(uid));
		}else{
			setPathParams("uid", "");
		}
		return pathParams;
	}

	@Override
	public Class<RolesNumResponse> getResponseClazz() {
		return RolesNumResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://server.example/v1/roles/num?uid={uid}&";
    }
}
