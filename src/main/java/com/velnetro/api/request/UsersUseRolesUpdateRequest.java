/*
 * Sends a role id together with a device-info string. Both values are set through setters, and
 * getParams copies them into the inherited params map, roleId under rid and deviceInfo under its
 * own name. The fields are read only when getParams runs, so they must be set beforehand.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.UsersUseRolesUpdateResponse;

import java.util.Map;

public class UsersUseRolesUpdateRequest extends BaseRequest {

	/**
	 * 角色ID
	 */
	private Long roleId;

	/**
	 * 设备信息
	 */
	private String deviceInfo;

	public UsersUseRolesUpdateRequest(String apiBaseUrl){
		super(apiBaseUrl);
	}
	
	public void setRoleId(
	   Long roleId) {
		this.roleId = roleId;

	}

	public void setDeviceInfo(
	   String deviceInfo) {
		this.deviceInfo = deviceInfo;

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
	   if(deviceInfo != null){
		   super.setParam("deviceInfo", valueToString(deviceInfo));
	   
	   }else{
		   super.setParam("deviceInfo", "");
	   }
        return params;
    }

    @Override
    public Map<String, String> getPathParams(){
        return pathParams;
    }

    @Override
    public Class<UsersUseRolesUpdateResponse> getResponseClazz(){
        return UsersUseRolesUpdateResponse.class;
    }
    
    @Override
    public String getRestUrl() {
    	return "http://api.service.example/v1/users/use_roles/update";
    }
}
