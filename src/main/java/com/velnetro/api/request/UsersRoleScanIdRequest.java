/*
 * Sends one role id. setRoleId stores it, and getParams copies it into the inherited params map
 * under the short key rid. Headers and path parameters pass through from the base class unchanged.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.UsersRoleScanIdResponse;

import java.util.Map;

public class UsersRoleScanIdRequest extends BaseRequest {

	/**
	 * 角色ID 
	 */
	private Long roleId;

	public UsersRoleScanIdRequest(String apiBaseUrl){
		super(apiBaseUrl);
	}
	
	public void setRoleId(
	   Long roleId) {
		this.roleId = roleId;

	}


    @Override
    public Map<String, String> getHeaders(){
        return headers;
    }

    @Override
    public int getMethod(){
        return 1;
    }

    @Override
    public Map<String, String> getParams(){
	   if(roleId != null){
		   super.setParam("rid", valueToString(roleId));
	   
	   }else{
		   super.setParam("rid", "");
	   }
        return params;
    }

    @Override
    public Map<String, String> getPathParams(){
        return pathParams;
    }

    @Override
    public Class<UsersRoleScanIdResponse> getResponseClazz(){
        return UsersRoleScanIdResponse.class;
    }
    
    @Override
    public String getRestUrl() {
    	return "http://api.service.example/v1/users/role/scan/id";
    }
}
