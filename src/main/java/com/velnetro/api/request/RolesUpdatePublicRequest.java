/*
 * Sends a Boolean isPublic and a Long rid to a fixed endpoint. getParams writes both through
 * setParam, and replies are typed as RolesUpdatePublicResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RolesUpdatePublicResponse;

import java.util.Map;

public class RolesUpdatePublicRequest extends BaseRequest {
    /**
     * 是否公开
     */
    private Boolean isPublic;
    /**
     * 角色编号
     */
    private Long rid;

    /**
     * Both fields start null, and getParams reads them only when it is called, so the setters may
     * run at any point before that.
     */
    public RolesUpdatePublicRequest(String appKey) {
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
        return "http://api.chatapp.example/v1/roles/update_public";
    }

    public void setIsPublic(Boolean isPublic) {
        this.isPublic = isPublic;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    /**
     * isPublic is written before rid. Each null becomes an empty string, so leaving isPublic unset
     * passes an empty value rather than false.
     */
    @Override
    public Map<String, String> getParams() {
        if (this.isPublic != null) {
            this.setParam("isPublic", valueToString(this.isPublic));
        } else {
            this.setParam("isPublic", "");
        }
        if (this.rid != null) {
            this.setParam("rid", valueToString(this.rid));
        } else {
            this.setParam("rid", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<RolesUpdatePublicResponse> getResponseClazz() {
        return RolesUpdatePublicResponse.class;
    }

}
