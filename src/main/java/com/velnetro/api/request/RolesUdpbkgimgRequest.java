/*
 * Carries one string, imgPath, to a fixed endpoint. getParams forwards it through setParam, and
 * replies are typed as RolesUdpbkgimgResponse. Headers and path parameters are left as BaseRequest
 * holds them.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RolesUdpbkgimgResponse;

import java.util.Map;

public class RolesUdpbkgimgRequest extends BaseRequest {
    /**
     * 图片路径
     */
    private String imgPath;

    public RolesUdpbkgimgRequest(String appKey) {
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
        return "http://api.chatapp.example/v1/roles/udpbkgimg";
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * An unset imgPath becomes an empty string, so setParam is still called for the imgPath key.
     */
    @Override
    public Map<String, String> getParams() {
        if (this.imgPath != null) {
            this.setParam("imgPath", valueToString(this.imgPath));
        } else {
            this.setParam("imgPath", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<RolesUdpbkgimgResponse> getResponseClazz() {
        return RolesUdpbkgimgResponse.class;
    }

}
