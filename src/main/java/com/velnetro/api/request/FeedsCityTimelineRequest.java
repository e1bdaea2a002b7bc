/*
 * Builds the query for the city timeline GET. Callers fill in longitude, latitude, page size and
 * query timestamp through the setters. getPathParams then turns each value into a string under the
 * key named by the matching placeholder in the URL template from getRestUrl. getParams adds no
 * fields of its own, so the four values travel only as path parameters, and the reply is parsed as
 * FeedsCityTimelineResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsCityTimelineResponse;

import java.util.Map;

/**
 * Request init.
 * 
 */
public class FeedsCityTimelineRequest extends BaseRequest {

    //经度
    private Float lng;

    //纬度
    private Float lat;

    //分页订单量
    private Integer number;

    //查询时间戳
    private Long queryTimestamp;

    public FeedsCityTimelineRequest(String tag) {
        super(tag);
    }

    public void setLng(Float lng) {
        this.lng = lng;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setQueryTimestamp(Long queryTimestamp) {
        this.queryTimestamp = queryTimestamp;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Volley's method code 0 is GET, which is why these values go into the URL placeholders and
     * not into form params.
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
        // Each of the four keys is written on every call, even when its field is null; a null
        // field is stored as an empty string. For example, if setLat was never called, lat maps to
        // an empty string while lng, number and queryTimestamp carry their converted values.
        if(lng != null) {
            setPathParams("lng", valueToString(lng));
        } else {
            setPathParams("lng", "");
        }
        if(lat != null) {
            setPathParams("lat", valueToString(lat));
        } else {
            setPathParams("lat", "");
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
    public Class<FeedsCityTimelineResponse> getResponseClazz() {
        return FeedsCityTimelineResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.appserver.example/v1/feeds/city_timeline?lng={lng}&lat={lat}&number={number}&queryTimestamp={queryTimestamp}&";
    }
}
