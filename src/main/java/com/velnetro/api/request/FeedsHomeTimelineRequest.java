/*
 * Builds the GET for the home timeline. A direction flag, a page size and a query timestamp are
 * set through setters. getPathParams turns each one into a string under the matching placeholder
 * key of the URL from getRestUrl. getParams adds no fields, and the reply is parsed as
 * FeedsHomeTimelineResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsHomeTimelineResponse;

import java.util.Map;

/**
 * Request init.
 * 
 */
public class FeedsHomeTimelineRequest extends BaseRequest {

    //boolean true 取queryTimestamp时间之前的数据
    private Boolean isBefore;

    //分页订单量
    private Integer number;

    //查询时间戳
    private Long queryTimestamp;

    public FeedsHomeTimelineRequest(String tag) {
        super(tag);
    }

    public void setIsBefore(Boolean isBefore) {
        this.isBefore = isBefore;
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
     * Volley's code 0 is GET, so all three values are carried by URL placeholders.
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
        // Each of the three keys is set on every call, and a null field gives an empty string. For
        // example, leaving isBefore unset sends the flag with an empty value rather than false, so
        // the flag carries no explicit choice.
        if(isBefore != null) {
            setPathParams("isBefore", valueToString(isBefore));
        } else {
            setPathParams("isBefore", "");
        }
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
    public Class<FeedsHomeTimelineResponse> getResponseClazz() {
        return FeedsHomeTimelineResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.appserver.example/v1/feeds/home_timeline?isBefore={isBefore}&number={number}&queryTimestamp={queryTimestamp}&";
    }
}
