/*
 * Sends a single signature string to a fixed endpoint. getParams forwards it through setParam, and
 * replies are typed as RolesUpdateSignatureResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RolesUpdateSignatureResponse;

import java.util.Map;

public class RolesUpdateSignatureRequest extends BaseRequest {
    /**
     * 签名
     */
    private String signature;

    /**
     * Only the app key goes to BaseRequest, and signature starts null.
     */
    public RolesUpdateSignatureRequest(String appKey) {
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
        return "http://api.chatapp.example/v1/roles/update_signature";
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * A null signature is forwarded as an empty string, so setParam receives the key even when
     * setSignature was never called.
     */
    @Override
    public Map<String, String> getParams() {
        if (this.signature != null) {
            this.setParam("signature", valueToString(this.signature));
        } else {
            this.setParam("signature", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<RolesUpdateSignatureResponse> getResponseClazz() {
        return RolesUpdateSignatureResponse.class;
    }

}
