/*
 * Describes a POST that registers a user. It collects seven fields and copies them into the
 * superclass params map through getParams, with replies to be parsed as
 * RegisterV2CreateQquserResponse. The setters store login name, password, IMEI and device info.
 * The fields are read only when getParams runs, so those setters must be called before it. Path
 * parameters are not used, and the URL is fixed.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RegisterV2CreateQquserResponse;

import java.util.Map;

public class RegisterV2CreateQquserRequest extends BaseRequest{

	public RegisterV2CreateQquserRequest(String url) {
		super(url);
	}


	    /**
	     *  返回 headers
	     */
	    @Override
	    public Map<String, String> getHeaders() {
			return headers;
		}
    
	  /**
	    * 请求方式
	    * @return 1：POST  0：GET
	    */
	    @Override
	    public int getMethod() {
	        return 1;
	    }
	      
	      /**
	       * 包装请求实体，返回 params
	       */
	    @Override
	   	public Map<String, String> getParams() {
	   		// All seven keys are written on every call, each null field becoming an empty string.
	   		// For example, with loginName, password and registImei set and the rest unset,
	   		// verifyCode, inviteCode, deviceInfo and type are all written as empty values, and the
	   		// map still holds seven entries.
	   		if(verifyCode != null ){
	   			setParam("verifyCode" , this.valueToString(verifyCode));
	   		}else{
	   			setParam("verifyCode" , "");
	   		}
	   		if(loginName != null ){
	   			setParam("loginName" , this.valueToString(loginName));
	   		}else{
	   			setParam("loginName" , "");
	   		}
	   		if(password != null ){
	   			setParam("password" , this.valueToString(password));
	   		}else{
	   			setParam("password" , "");
	   		}
	   		if(registImei != null ){
	   			setParam("registImei" , this.valueToString(registImei));
	   		}else{
	   			setParam("registImei" , "");
	   		}
	   		if(inviteCode != null ){
	   			setParam("inviteCode" , this.valueToString(inviteCode));
	   		}else{
	   			setParam("inviteCode" , "");
	   		}
	   		if(deviceInfo != null ){
	   			setParam("deviceInfo" , this.valueToString(deviceInfo));
	   		}else{
	   			setParam("deviceInfo" , "");
	   		}
	   		if(type != null ){
	   			setParam("type" , this.valueToString(type));
	   		}else{
	   			setParam("type" , "");
	   		}  
	   		return params;
	   	}

	    @Override
	       public Map<String, String> getPathParams() {
	   		return pathParams;
	   	}
	  
	  
	    @Override
	    public String getRestUrl() {
	    		// The URL has no placeholders, so every value reaches the server only through
	    		// getParams.
	    		return "https://api.example/v1/registerV2/create_qquser";
	    }
	    
	    /**
	     * 获取响应实体
	     */
	    @Override
	    public Class<RegisterV2CreateQquserResponse> getResponseClazz() {
	    	return RegisterV2CreateQquserResponse.class;
	    }


		     /** 验证码 */
		    private String verifyCode;

			 /** 登录名 */
		    private String loginName;

			 /** 密码 */
		    private String password;

			 /** IMEI码 */
		    private String registImei;

			 /** 邀请码 */
		    private String inviteCode;

			 /** 设备信息 */
		    private String deviceInfo;

		    private Integer type;

		    
		    /**
		     * 设置登录名
		     */
		    public void setLoginName(String loginName){
		    	this.loginName = loginName;
		 	}			


		    /**
		     * 设置密码
		     */
		    public void setPassword(String password){
		    	this.password = password;
		 	}			


		    /**
		     * 设置IMEI码
		     */
		    public void setRegistImei(String registImei){
		    	this.registImei = registImei;
		 	}			


		    /**
		     * 设置设备信息
		     */
		    public void setDeviceInfo(String deviceInfo){
		    	this.deviceInfo = deviceInfo;
		 	}			

}
