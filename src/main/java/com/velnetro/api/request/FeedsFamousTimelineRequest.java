/*
 * Builds the GET for the famous timeline, which is paged by a page size and a query timestamp
 * only. Both are set through setters. getPathParams then converts them into entries matching the
 * number and queryTimestamp placeholders of the URL from getRestUrl. getParams adds no fields, and
 * the reply is parsed as FeedsFamousTimelineResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsFamousTimelineResponse;

import java.util.Map;

/**
 * Request init.
 * 
 */
public class FeedsFamousTimelineRequest extends BaseRequest {

    //分页订单量
    private Integer number;

    //查询时间戳
    private Long queryTimestamp;

    public FeedsFamousTimelineRequest(String tag) {
        super(tag);
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setQueryTimestamp(Long queryTimestamp) {
        this.queryTimestamp = queryTimestamp;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Volley's code 0 is GET, so both values are carried by the URL placeholders.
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
        // Each key is written on every call; a null field becomes an empty string. For example, a
        // request for the newest page with no timestamp maps queryTimestamp to an empty string.
        if(number != null) {
            setPathParams("number", valueToString(number));
        } else {
            setPathParams("number", "");
        }
        if(queryTimestamp != null) {
            setPathParams("queryTimestamp", valueToString(queryTimestamp));
        } else {
            setPathParams("queryTimestamp", "");
        }
        return pathParams;
    }

    @Override
    public Class<FeedsFamousTimelineResponse> getResponseClazz() {
        return FeedsFamousTimelineResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.appserver.example/v1/feeds/famous_timeline?number={number}&queryTimestamp={queryTimestamp}&";
    }
}
