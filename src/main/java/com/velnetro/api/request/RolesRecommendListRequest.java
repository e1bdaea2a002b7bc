/*
 * Builds a request with a single parameter. The caller sets interestId and getParams hands it to
 * setParam. The other overrides supply the fixed URL, the method code and the
 * RolesRecommendListResponse class.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RolesRecommendListResponse;

import java.util.Map;

public class RolesRecommendListRequest extends BaseRequest {
    /**
     * 兴趣id
     */
    private Long interestId;

    public RolesRecommendListRequest(String appKey) {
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
        return "http://api.chatapp.example/v1/roles/recommend/list";
    }

    public void setInterestId(Long interestId) {
        this.interestId = interestId;
    }

    /**
     * A null interestId is passed as an empty string rather than left out, so setParam always
     * receives the interestId key.
     */
    @Override
    public Map<String, String> getParams() {
        if (this.interestId != null) {
            this.setParam("interestId", valueToString(this.interestId));
        } else {
            this.setParam("interestId", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<RolesRecommendListResponse> getResponseClazz() {
        return RolesRecommendListResponse.class;
    }

}
