/*
 * Builds the POST that forwards an existing feed as a new post. The nine fields, covering the
 * forwarded feed, owner, text, location, phone type, source, club flag and notify list, are set
 * through setters. getParams writes every field into the form params as a string. The endpoint has
 * no placeholders, so getPathParams returns the inherited map unchanged, and the reply is parsed
 * as FeedsForwardResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsForwardResponse;

import java.util.Map;

/**
 * Request init.
 * 
 */
public class FeedsForwardRequest extends BaseRequest {

    /**
     * Id of the feed being forwarded; it is sent as the forwardFeedId form field.
     */
    private Long forwardFeedId;

    /**
     * Sent as belongId; the Boolean isBelongClub is sent beside it as a separate field.
     */
    private Long belongId;

    //动态文字
    private String feedContent;

    //经度
    private Float lng;

    //纬度
    private Float lat;

    /**
     * Sent as the phoneType form field, with no format check here.
     */
    private String phoneType;

    /**
     * Sent unchanged as the source form field.
     */
    private String source;

    /**
     * Boolean flag sent as isBelongClub after conversion by valueToString.
     */
    private Boolean isBelongClub;

    /**
     * A single string sent as the notifyRoleIds field; this class does no splitting or joining.
     */
    private String notifyRoleIds;

    public FeedsForwardRequest(String tag) {
        super(tag);
    }

    /**
     * Only feedContent has a getter, so callers can read back the text they set before sending.
     */
    public String getFeedContent() {
        return feedContent;
    }

    public void setIsBelongClub(Boolean isBelongClub) {
        this.isBelongClub = isBelongClub;
    }

    public void setLng(Float lng) {
        this.lng = lng;
    }

    public void setForwardFeedId(Long forwardFeedId) {
        this.forwardFeedId = forwardFeedId;
    }

    public void setFeedContent(String feedContent) {
        this.feedContent = feedContent;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    public void setBelongId(Long belongId) {
        this.belongId = belongId;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setNotifyRoleIds(String notifyRoleIds) {
        this.notifyRoleIds = notifyRoleIds;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Volley's code 1 is POST, so all nine fields travel in the form params.
     */
    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // Every one of the nine keys is written on each call, and a null field is sent as an empty
        // string. For example, forwarding with no location and no club flag still sends lng, lat
        // and isBelongClub, each with an empty value, beside the real forwardFeedId.
        if(forwardFeedId != null) {
            setParam("forwardFeedId", valueToString(forwardFeedId));
        } else {
            setParam("forwardFeedId", "");
        }
        if(belongId != null) {
            setParam("belongId", valueToString(belongId));
        } else {
            setParam("belongId", "");
        }
        if(feedContent != null) {
            setParam("feedContent", valueToString(feedContent));
        } else {
            setParam("feedContent", "");
        }
        if(lng != null) {
            setParam("lng", valueToString(lng));
        } else {
            setParam("lng", "");
        }
        if(lat != null) {
            setParam("lat", valueToString(lat));
        } else {
            setParam("lat", "");
        }
        if(phoneType != null) {
            setParam("phoneType", valueToString(phoneType));
        } else {
            setParam("phoneType", "");
        }
        if(source != null) {
            setParam("source", valueToString(source));
        } else {
            setParam("source", "");
        }
        if(isBelongClub != null) {
            setParam("isBelongClub", valueToString(isBelongClub));
        } else {
            setParam("isBelongClub", "");
        }
        if(notifyRoleIds != null) {
            setParam("notifyRoleIds", valueToString(notifyRoleIds));
        } else {
            setParam("notifyRoleIds", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<FeedsForwardResponse> getResponseClazz() {
        return FeedsForwardResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.appserver.example/v1/feeds/forward";
    }
}
