/*
 * Describes a POST-coded invite call that carries a mobiles string and an invitePower integer as
 * form parameters, with RolesMobileInviteResponse as the result class.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RolesMobileInviteResponse;

import java.util.Map;

public class RolesMobileInviteRequest extends BaseRequest{

	public RolesMobileInviteRequest(String apiKey) {
		super(apiKey);
	}

	private String mobiles;
	private Integer invitePower;

	public void setInvitePower(Integer invitePower){
		this.invitePower=invitePower;
	}
	/**
	 * 手机号
	 */
	public void setMobiles(String mobiles){
		this.mobiles=mobiles;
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
		// mobiles is a single String and is not split or checked here. Both keys are written on
		// every call, and null fields become empty strings.
		if(mobiles!=null){
			setParam("mobiles" ,valueToString(mobiles));
		}else{
			setParam("mobiles" ,"");
		}
		if(invitePower!=null){
			setParam("invitePower" ,valueToString(invitePower));
		}else{
			setParam("invitePower" ,"");
		}
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

	@Override
	public Class<RolesMobileInviteResponse> getResponseClazz() {
		return RolesMobileInviteResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://server.example/v1/roles/mobile_invite";
    }
}
