/*
 * Posts a single form field, interestId, to a fixed endpoint and names InterestGetIdResponse as
 * the reply type; headers and path parameters come from BaseRequest.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.InterestGetIdResponse;

import java.util.Map;

public class InterestGetIdRequest extends BaseRequest {
    private Long interestId;


    public InterestGetIdRequest(String url) {
        super(url);
    }


    public void setInterestId(Long interestId) {
        this.interestId = interestId;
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
    // A null interestId is sent as an empty string rather than left out, so the form always
    // carries the key.
    if (interestId != null) {
        setParam("interestId",this.valueToString(this.interestId));
    } else {
        setParam("interestId","");
    }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }
    @Override
    public Class<InterestGetIdResponse> getResponseClazz() {
        return InterestGetIdResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.social.example/v1/interest/get/id";
    }
}
