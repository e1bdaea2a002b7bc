/*
 * Wraps the send_code call. A single login name, set by setLoginName, becomes the only form
 * parameter, with method code 1 and RegisterV2SendCodeResponse as the result class.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RegisterV2SendCodeResponse;

import java.util.Map;

public class RegisterV2SendCodeRequest extends BaseRequest{

	public RegisterV2SendCodeRequest(String apiKey) {
		super(apiKey);
	}

	private String loginName;

	public void setLoginName(String loginName){
		this.loginName=loginName;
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

		// If setLoginName was never called, the key still goes in, mapped to an empty string; set
		// it before getParams runs to get a real value.
		if(loginName!=null){
			setParam("loginName" ,valueToString(loginName));
		}else{
			setParam("loginName" ,"");
		}
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

	@Override
	public Class<RegisterV2SendCodeResponse> getResponseClazz() {
		return RegisterV2SendCodeResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://server.example/v1/registerV2/send_code";
    }
}
