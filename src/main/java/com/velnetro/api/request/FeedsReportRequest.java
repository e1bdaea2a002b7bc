/*
 * Builds the POST that reports a feed. The feed id, the interest circle id and the report type are
 * set through setters and written as form fields by getParams. The endpoint has no URL
 * placeholders, so getPathParams returns the inherited map unchanged. The reply is parsed as
 * FeedsReportResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsReportResponse;

import java.util.Map;

/**
 * Request init.
 * 
 */
public class FeedsReportRequest extends BaseRequest {

    
    //动态ID
    private Long fid;

    
    //兴趣圈ID
    private Long interestId;

    //举报类型
    private Integer type;

    public FeedsReportRequest(String tag) {
        super(tag);
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setFid(Long fid) {
        this.fid = fid;
    }

    public void setInterestId(Long interestId) {
        this.interestId = interestId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Volley's code 1 is POST, so all three values go out through getParams.
     */
    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // Each of the three keys is written on every call, with null sent as an empty string. For
        // example, a report made outside any interest circle still sends interestId, just with an
        // empty value.
        if(fid != null) {
            setParam("fid", valueToString(fid));
        } else {
            setParam("fid", "");
        }
        if(interestId != null) {
            setParam("interestId", valueToString(interestId));
        } else {
            setParam("interestId", "");
        }
        if(type != null) {
            setParam("type", valueToString(type));
        } else {
            setParam("type", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<FeedsReportResponse> getResponseClazz() {
        return FeedsReportResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.appserver.example/v1/feeds/report";
    }
}
