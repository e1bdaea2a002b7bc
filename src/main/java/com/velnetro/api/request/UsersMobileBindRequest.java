/*
 * Collects loginName, type, passWord and verifyCode. In getParams it hands each to setParam under
 * the same key, in that order, and substitutes an empty string for null. The method code and URL
 * are fixed, and replies map to UsersMobileBindResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.UsersMobileBindResponse;

import java.util.Map;

public class UsersMobileBindRequest extends BaseRequest {
    /**
     * 手机号
     */
    private String loginName;
    /**
     * 操作类型
     */
    private Integer type;
    /**
     * 密码
     */
    private String passWord;
    /**
     * 验证号码
     */
    private String verifyCode;

    /**
     * All four fields start null, and only the app key reaches BaseRequest.
     */
    public UsersMobileBindRequest(String appKey) {
        super(appKey);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // 1 equals Volley's Request.Method.POST.
        return 1;

    }

    @Override
    public String getRestUrl() {
        return "http://api.chatapp.example/v1/users/mobile/bind";
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * No value is validated here. A type of 2 is passed as valueToString(2), and an unset
     * verifyCode becomes an empty string, so a call missing a field still calls setParam for all
     * four keys.
     */
    @Override
    public Map<String, String> getParams() {
        if (this.loginName != null) {
            this.setParam("loginName", valueToString(this.loginName));
        } else {
            this.setParam("loginName", "");
        }
        if (this.type != null) {
            this.setParam("type", valueToString(this.type));
        } else {
            this.setParam("type", "");
        }
        if (this.passWord != null) {
            this.setParam("passWord", valueToString(this.passWord));
        } else {
            this.setParam("passWord", "");
        }
        if (this.verifyCode != null) {
            this.setParam("verifyCode", valueToString(this.verifyCode));
        } else {
            this.setParam("verifyCode", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<UsersMobileBindResponse> getResponseClazz() {
        return UsersMobileBindResponse.class;
    }

}
