/*
 * Sends a single field, loginName, as a POST form parameter to a fixed endpoint and names
 * ForgetV2SendCodeResponse as the reply type; headers and path parameters come from BaseRequest
 * unchanged.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ForgetV2SendCodeResponse;

import java.util.Map;

public class ForgetV2SendCodeRequest extends BaseRequest {
    /**
	 * 登陆名
	 */
    private String loginName;


    public ForgetV2SendCodeRequest(String url) {
        super(url);
    }


    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }


    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
    @Override
    public int getMethod() {
        return 1; // POST
    }
    @Override
    public Map<String, String> getParams() {
    // A null loginName is sent as an empty string rather than left out, so the form always carries
    // the loginName key.
    if (this.loginName != null) {
        setParam("loginName",this.valueToString(this.loginName));
    } else {
        setParam("loginName","");
    }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }
    @Override
    public Class<ForgetV2SendCodeResponse> getResponseClazz() {
        return ForgetV2SendCodeResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.social.example/v1/forgetV2/send_code";
    }
}
