/*
 * Builds the GET for the square timeline of one interest circle. The circle id and a time bound
 * are set through setters. getPathParams then maps them onto the iid and afterTime placeholders of
 * the URL template. getParams adds nothing, and the reply is parsed as
 * FeedsSquareTimelineResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsSquareTimelineResponse;

import java.util.Map;

/**
 * Request init.
 * 
 */
public class FeedsSquareTimelineRequest extends BaseRequest {

    //兴趣圈id
    private Long iid;

    //时间戳
    private Long afterTime;

    public FeedsSquareTimelineRequest(String tag) {
        super(tag);
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setAfterTime(Long afterTime) {
        this.afterTime = afterTime;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Volley's code 0 is GET, so both values ride in the URL placeholders.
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
        // Both keys are set on each call; a null field becomes an empty string, so an unset
        // afterTime is sent with an empty value.
        if(iid != null) {
            setPathParams("iid", valueToString(iid));
        } else {
            setPathParams("iid", "");
        }
        if(afterTime != null) {
            setPathParams("afterTime", valueToString(afterTime));
        } else {
            setPathParams("afterTime", "");
        }
        return pathParams;
    }

    @Override
    public Class<FeedsSquareTimelineResponse> getResponseClazz() {
        return FeedsSquareTimelineResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.appserver.example/v1/feeds/square_timeline?iid={iid}&afterTime={afterTime}&";
    }
}
