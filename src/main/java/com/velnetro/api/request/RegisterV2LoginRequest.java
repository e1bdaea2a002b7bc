/*
 * Prepares the login call's form parameters from a login name, a password and device info. It
 * names RegisterV2LoginResponse as the result class that RegisterV2LoginTask is typed on.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RegisterV2LoginResponse;

import java.util.Map;

public class RegisterV2LoginRequest extends BaseRequest{

	public RegisterV2LoginRequest(String apiKey) {
		super(apiKey);
	}

	private String password;
	private String loginName;
	private String deviceInfo;
	/**
	 * 密码
	 */
	public void setPassword(String password){
		this.password=password;
	}
	/**
	 * 登录名
	 */
	public void setLoginName(String loginName){
		this.loginName=loginName;
	}
	/**
	 * 设备信息
	 */
	public void setDeviceInfo(String deviceInfo){
		this.deviceInfo=deviceInfo;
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

		if(password!=null){
			// The password is written under the key passWord, with a capital W, while the field
			// and the registration requests use password. The key string, not the field name, is
			// what goes into the map.
			setParam("passWord" ,valueToString(password));
		}else{
			setParam("passWord" ,"");
		}
		if(loginName!=null){
			setParam("loginName" ,valueToString(loginName));
		}else{
			setParam("loginName" ,"");
		}
		// As with the other two fields, a null device info is stored as an empty string.
		if(deviceInfo!=null){
			setParam("deviceInfo" ,valueToString(deviceInfo));
		}else{
			setParam("deviceInfo" ,"");
		}
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

	@Override
	public Class<RegisterV2LoginResponse> getResponseClazz() {
		return RegisterV2LoginResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://server.example/v1/registerV2/login";
    }
}
