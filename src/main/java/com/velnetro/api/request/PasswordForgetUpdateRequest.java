/*
 * Describes a POST that sets a new password from a mobile number and a verification code. The
 * setters store the values, getParams copies the four fields into the superclass params map, and
 * replies are to be parsed as PasswordForgetUpdateResponse. Because the fields are read only
 * inside getParams, they must be set before it runs.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.PasswordForgetUpdateResponse;

import java.util.Map;

public class PasswordForgetUpdateRequest extends BaseRequest{

	public PasswordForgetUpdateRequest(String url) {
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
	   		// Each of the four keys is written on every call, and null becomes an empty string.
	   		// For example, with mobile and password set but verifyCode unset, verifyCode is sent
	   		// with an empty value.
	   		if(mobile != null ){
	   			setParam("mobile" , this.valueToString(mobile));
	   		}else{
	   			setParam("mobile" , "");
	   		}
	   		if(password != null ){
	   			setParam("password" , this.valueToString(password));
	   		}else{
	   			setParam("password" , "");
	   		}
	   		if(verifyCode != null ){
	   			setParam("verifyCode" , this.valueToString(verifyCode));
	   		}else{
	   			setParam("verifyCode" , "");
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
	    		return "https://api.example/v1/password_forget/update";
	    }
	    
	    /**
	     * 获取响应实体
	     */
	    @Override
	    public Class<PasswordForgetUpdateResponse> getResponseClazz() {
	    	return PasswordForgetUpdateResponse.class;
	    }


		    /**
		     * Each setter only assigns its field, so calling it again before getParams replaces
		     * the earlier value.
		     */
		    private String mobile;
		    
		    public void setMobile(String mobile) {
			    	this.mobile = mobile;
			}
		    private String password;
		    
		    public void setPassword(String password) {
			    	this.password = password;
			}
		    private String verifyCode;
		    
		    public void setVerifyCode(String verifyCode) {
			    	this.verifyCode = verifyCode;
			}
		    private Integer type;
	

}
