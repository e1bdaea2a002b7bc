/*
 * Describes a call that passes a group chat id to the role/group/destroy endpoint as the single
 * form parameter cid, using method code 1 and RoleGroupDestroyResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RoleGroupDestroyResponse;

import java.util.Map;

public class RoleGroupDestroyRequest extends BaseRequest{

	public RoleGroupDestroyRequest(String apiKey) {
		super(apiKey);
	}

	private String cid;
	/**
	 * 群聊ID
	 */
	public void setCid(String cid){
		this.cid=cid;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}
	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public Map<String, String> getParams(){

		// The cid key is written on every call; a null value becomes an empty string rather than
		// being skipped.
		if(cid!=null){
			setParam("cid" ,valueToString(cid));
		}else{
			setParam("cid" ,"");
		}
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

	@Override
	public Class<RoleGroupDestroyResponse> getResponseClazz() {
		return RoleGroupDestroyResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://server.example/v1/role/group/destroy";
    }
}
