/*
 * Builds the paged GET that lists the forwards of one feed. The feed id and page number are set
 * through setters. getPathParams then maps them onto the feedId and pageNo placeholders of the URL
 * template. getParams adds nothing, and the reply is parsed as FeedsForwardsListResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsForwardsListResponse;

import java.util.Map;

/**
 * Request init.
 * 
 */
public class FeedsForwardsListRequest extends BaseRequest {

    //分页号
    private Integer pageNo;

    //动态fid
    private Long feedId;

    public FeedsForwardsListRequest(String tag) {
        super(tag);
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Volley's code 0 is GET, so the feed id and page go in the URL.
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
        // Both keys are written every call, and null becomes an empty string; for example, an
        // unset pageNo is sent with an empty value.
        if(feedId != null) {
            setPathParams("feedId", valueToString(feedId));
        } else {
            setPathParams("feedId", "");
        }
        if(pageNo != null) {
            setPathParams("pageNo", valueToString(pageNo));
        } else {
            setPathParams("pageNo", "");
        }
        return pathParams;
    }

    @Override
    public Class<FeedsForwardsListResponse> getResponseClazz() {
        return FeedsForwardsListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.appserver.example/v1/feeds/forwards/list?feedId={feedId}&pageNo={pageNo}&";
    }
}
