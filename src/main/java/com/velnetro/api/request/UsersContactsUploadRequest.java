/*
 * Carries three strings, imei, mobiles and contactsNames, which getParams passes to setParam in
 * that order, with each null replaced by an empty string. Replies map to
 * UsersContactsUploadResponse, and the method code and URL are fixed.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.UsersContactsUploadResponse;

import java.util.Map;

public class UsersContactsUploadRequest extends BaseRequest {
    /**
     * 手机机器码
     */
    private String imei;
    /**
     * 手机号列表
     */
    private String mobiles;
    /**
     * 通讯录联系人名称
     */
    private String contactsNames;

    public UsersContactsUploadRequest(String appKey) {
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
        return "http://api.chatapp.example/v1/users/contacts/upload";
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobiles(String mobiles) {
        this.mobiles = mobiles;
    }

    public void setContactsNames(String contactsNames) {
        this.contactsNames = contactsNames;
    }

    /**
     * mobiles and contactsNames are each one String, and this method neither splits, counts nor
     * matches them. Any link between their entries depends entirely on what the caller puts in
     * them. Setting only imei makes the other two reach setParam as empty strings.
     */
    @Override
    public Map<String, String> getParams() {
        if (this.imei != null) {
            this.setParam("imei", valueToString(this.imei));
        } else {
            this.setParam("imei", "");
        }
        if (this.mobiles != null) {
            this.setParam("mobiles", valueToString(this.mobiles));
        } else {
            this.setParam("mobiles", "");
        }
        if (this.contactsNames != null) {
            this.setParam("contactsNames", valueToString(this.contactsNames));
        } else {
            this.setParam("contactsNames", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<UsersContactsUploadResponse> getResponseClazz() {
        return UsersContactsUploadResponse.class;
    }

}
