/*
 * Defines a call with no parameters of its own. It returns BaseRequest's headers, params and path
 * parameters unchanged, uses method code 1 and a fixed URL, and maps replies to
 * RolesValidateCreateResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RolesValidateCreateResponse;

import java.util.Map;

public class RolesValidateCreateRequest extends BaseRequest {

    public RolesValidateCreateRequest(String appKey) {
        super(appKey);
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
    public String getRestUrl() {
        return "http://api.chatapp.example/v1/roles/validate_create";
    }

    /**
     * No setParam call is made, so this override adds nothing to the map.
     */
    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<RolesValidateCreateResponse> getResponseClazz() {
        return RolesValidateCreateResponse.class;
    }

}
