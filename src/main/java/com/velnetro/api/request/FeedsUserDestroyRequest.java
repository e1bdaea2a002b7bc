/*
 * Builds the POST that deletes one feed. setFeedId stores the id, and getParams sends it as the
 * single form field. The endpoint has no placeholders, so getPathParams returns the inherited map
 * unchanged, and the reply is parsed as FeedsUserDestroyResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsUserDestroyResponse;

import java.util.Map;

/**
 * Request init.
 * 
 */
public class FeedsUserDestroyRequest extends BaseRequest {

    //feedId
    private Long feedId;

    public FeedsUserDestroyRequest(String tag) {
        super(tag);
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Volley's code 1 is POST, so the feed id is sent through getParams.
     */
    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // The feedId key is always written; without a prior setFeedId it is sent as an empty
        // string.
        if(feedId != null) {
            setParam("feedId", valueToString(feedId));
        } else {
            setParam("feedId", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<FeedsUserDestroyResponse> getResponseClazz() {
        return FeedsUserDestroyResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.appserver.example/v1/feeds/user_destroy";
    }
}
