/*
 * Sends a single mobile string to a fixed endpoint. getParams forwards it through setParam, and
 * replies map to UsersBindmobileSendResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.UsersBindmobileSendResponse;

import java.util.Map;

public class UsersBindmobileSendRequest extends BaseRequest {
    /**
     * 用户手机号
     */
    private String mobile;

    /**
     * Only the app key reaches BaseRequest, and mobile stays null until setMobile runs.
     */
    public UsersBindmobileSendRequest(String appKey) {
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
        return "http://api.chatapp.example/v1/users/bindmobile/send";
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The mobile value is forwarded exactly as set, with no format check, and a null mobile is
     * passed to setParam as an empty string.
     */
    @Override
    public Map<String, String> getParams() {
        if (this.mobile != null) {
            this.setParam("mobile", valueToString(this.mobile));
        } else {
            this.setParam("mobile", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<UsersBindmobileSendResponse> getResponseClazz() {
        return UsersBindmobileSendResponse.class;
    }

}
