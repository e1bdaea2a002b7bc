/*
 * Builds the form parameters for the create_user registration call from seven string and integer
 * fields, and names RegisterV2CreateUserResponse as the result class. Callers fill the fields
 * through setters before handing the request to RegisterV2CreateUserTask. getParams reads the
 * fields at the moment it is called, so a value set afterwards is only seen by a later call.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RegisterV2CreateUserResponse;

import java.util.Map;

public class RegisterV2CreateUserRequest extends BaseRequest{

	public RegisterV2CreateUserRequest(String apiKey) {
		super(apiKey);
	}

	private String verifyCode;
	private String loginName;
	private String deviceInfo;
	private String password;
	private String inviteCode;
	private Integer type;
	private String registImei;
	/**
	 * 验证码
	 */
	public void setVerifyCode(String verifyCode){
		this.verifyCode=verifyCode;
	}

	public void setLoginName(String loginName){
		this.loginName=loginName;
	}

	public void setType(Integer type){
		this.type=type;
	}
	/**
	 * 密码
	 */
	public void setPassword(String password){
		this.password=password;
	}
	/**
	 * 注册imei
	 */
	public void setRegistImei(String registImei){
		this.registImei=registImei;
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
		// Method code 1, which is POST in Volley's numbering; every input travels as a form
		// parameter, and getPathParams adds none.
		return 1;
	}

	@Override
	public Map<String, String> getParams(){
		// Each key is written even when its field is null, with an empty string as the value. For
		// example, an unset type maps type to an empty string, while a set value is passed through
		// valueToString first.
		if(verifyCode!=null){
			setParam("verifyCode" ,valueToString(verifyCode));
		}else{
			setParam("verifyCode" ,"");
		}
		if(loginName!=null){
			setParam("loginName" ,valueToString(loginName));
		}else{
			setParam("loginName" ,"");
		}
		if(password!=null){
			setParam("password" ,valueToString(password));
		}else{
			setParam("password" ,"");
		}
		if(registImei!=null){
			setParam("registImei" ,valueToString(registImei));
		}else{
			setParam("registImei" ,"");
		}
		if(inviteCode!=null){
			setParam("inviteCode" ,valueToString(inviteCode));
		}else{
			setParam("inviteCode" ,"");
		}
		if(deviceInfo!=null){
			setParam("deviceInfo" ,valueToString(deviceInfo));
		}else{
			setParam("deviceInfo" ,"");
		}
		if(type!=null){
			setParam("type" ,valueToString(type));
		}else{
			setParam("type" ,"");
		}
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

	@Override
	public Class<RegisterV2CreateUserResponse> getResponseClazz() {
		return RegisterV2CreateUserResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://server.example/v1/registerV2/create_user";
    }
}
