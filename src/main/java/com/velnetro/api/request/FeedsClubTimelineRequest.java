/*
 * Builds the query for the club timeline GET. The club id, page size and query timestamp are set
 * through setters. getPathParams converts them into string entries whose keys match the
 * placeholders in the URL template from getRestUrl. getParams adds nothing, so these three values
 * are all the request contributes, and the reply is parsed as FeedsClubTimelineResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsClubTimelineResponse;

import java.util.Map;

/**
 * Request init.
 * 
 */
public class FeedsClubTimelineRequest extends BaseRequest {

    //分页订单量
    private Integer number;

    //俱乐部ID
    private Long cid;

    //查询时间戳
    private Long queryTimestamp;

    public FeedsClubTimelineRequest(String tag) {
        super(tag);
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setQueryTimestamp(Long queryTimestamp) {
        this.queryTimestamp = queryTimestamp;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Volley's code 0 selects GET, so the club id and paging values must reach the server through
     * the URL placeholders.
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
        // Every key is set on each call, and a null field gives an empty string; for example, a
        // first page requested without a timestamp maps queryTimestamp to an empty string.
        if(cid != null) {
            setPathParams("cid", valueToString(cid));
        } else {
            setPathParams("cid", "");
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
    public Class<FeedsClubTimelineResponse> getResponseClazz() {
        return FeedsClubTimelineResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.appserver.example/v1/feeds/club_timeline?cid={cid}&number={number}&queryTimestamp={queryTimestamp}&";
    }
}
