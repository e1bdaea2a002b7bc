/*
 * Describes a GET that carries its three inputs in the URL rather than in a form body. getParams
 * returns the inherited map untouched, while getPathParams writes entries for rid, number and
 * queryTimestamp whose keys match the braced names in the getRestUrl template.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsUserTimelineResponse;

import java.util.Map;

public class FeedsUserTimelineRequest extends BaseRequest {
    private Integer number;
    private Long rid;
    private Long queryTimestamp;


    public FeedsUserTimelineRequest(String url) {
        super(url);

    }


    public void setNumber(Integer number) {
        this.number = number;
    }
    public void setRid(Long rid) {
        this.rid = rid;
    }
    public void setQueryTimestamp(Long queryTimestamp) {
        this.queryTimestamp = queryTimestamp;
    }


    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
    @Override
    public int getMethod() {
        return 0; // GET
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {

        // Each key is written on every call, with an empty string for a null field, so every
        // placeholder has an entry. For example, rid 7 with the rest null gives the valueToString
        // form of 7 plus two empty strings.
        if (this.rid != null) {
            setPathParams("rid",this.valueToString(this.rid));
        } else {
            setPathParams("rid","");
        }
        if (this.number != null) {
            setPathParams("number",this.valueToString(this.number));
        } else {
            setPathParams("number","");
        }
        if (this.queryTimestamp != null) {
            setPathParams("queryTimestamp",this.valueToString(this.queryTimestamp));
        } else {
            setPathParams("queryTimestamp","");
        }
        return pathParams;
    }
    @Override
    public Class<FeedsUserTimelineResponse> getResponseClazz() {
        return FeedsUserTimelineResponse.class;
    }

    @Override
    public String getRestUrl() {
        // Renaming a braced name here without changing the matching getPathParams key leaves the
        // two out of step.
        return "http://api.social.example/v1/feeds/user_timeline?rid={rid}&number={number}&queryTimestamp={queryTimestamp}&";
    }
}
