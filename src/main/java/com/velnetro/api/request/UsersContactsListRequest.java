/*
 * Sends one imei string to a fixed endpoint. getParams forwards it through setParam, and replies
 * map to UsersContactsListResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.UsersContactsListResponse;

import java.util.Map;

public class UsersContactsListRequest extends BaseRequest {
    /**
     * 手机机器码
     */
    private String imei;

    /**
     * imei starts null, and only the app key goes to BaseRequest.
     */
    public UsersContactsListRequest(String appKey) {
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
        return "http://api.chatapp.example/v1/users/contacts/list";
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * imei is forwarded as given with no format check, and a null imei is passed to setParam as an
     * empty string.
     */
    @Override
    public Map<String, String> getParams() {
        if (this.imei != null) {
            this.setParam("imei", valueToString(this.imei));
        } else {
            this.setParam("imei", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<UsersContactsListResponse> getResponseClazz() {
        return UsersContactsListResponse.class;
    }

}
