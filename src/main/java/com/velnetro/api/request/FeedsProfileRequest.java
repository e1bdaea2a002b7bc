/*
 * Builds the GET that fetches one feed by its id. setFid stores the id, and getPathParams maps it
 * onto the fid placeholder of the URL from getRestUrl. getParams adds nothing, and the reply is
 * parsed as FeedsProfileResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsProfileResponse;

import java.util.Map;

/**
 * Request init.
 * 
 */
public class FeedsProfileRequest extends BaseRequest {

    //动态Id
    private Long fid;

    public FeedsProfileRequest(String tag) {
        super(tag);
    }

    public void setFid(Long fid) {
        this.fid = fid;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Volley's code 0 is GET, so the id is passed in the URL.
     */
    @Override
    public int getMethod() {
        // GET
        return 0;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        // The fid key is always written; if setFid was never called, it maps to an empty string.
        if(fid != null) {
            setPathParams("fid", valueToString(fid));
        } else {
            setPathParams("fid", "");
        }
        return pathParams;
    }

    @Override
    public Class<FeedsProfileResponse> getResponseClazz() {
        return FeedsProfileResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.appserver.example/v1/feeds/profile?fid={fid}&";
    }
}
