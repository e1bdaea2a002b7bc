/*
 * Builds the paged GET for the comments of one feed. The page number and feed id are set through
 * setters. getPathParams then maps them onto the feedId and pageNo placeholders of the URL
 * template. getParams adds nothing, and the reply is parsed as FeedsCommentsListResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsCommentsListResponse;

import java.util.Map;

/**
 * Request init.
 * 
 */
public class FeedsCommentsListRequest extends BaseRequest {

    //分页号
    private Integer pageNo;

    //动态id
    private Long feedId;

    public FeedsCommentsListRequest(String tag) {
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
     * Volley's code 0 is GET, so paging values go through the URL template.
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
        // Both keys are set on each call, with null turned into an empty string; for example, an
        // unset page number leaves pageNo with an empty value.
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
    public Class<FeedsCommentsListResponse> getResponseClazz() {
        return FeedsCommentsListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.appserver.example/v1/feeds/comments/list?feedId={feedId}&pageNo={pageNo}&";
    }
}
