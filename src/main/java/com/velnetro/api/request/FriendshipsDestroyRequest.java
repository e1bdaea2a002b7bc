/*
 * Posts a single form field, rid, to a fixed endpoint and names FriendshipsDestroyResponse as the
 * reply type; headers and path parameters pass through from BaseRequest.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FriendshipsDestroyResponse;

import java.util.Map;

public class FriendshipsDestroyRequest extends BaseRequest {
    private Long rid;


    public FriendshipsDestroyRequest(String url) {
        super(url);
    }


    public void setRid(Long rid) {
        this.rid = rid;
    }


    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
    @Override
    public int getMethod() {
        return 1; // POST
    }

    @Override
    public Map<String, String> getParams() {
    // A null rid becomes an empty string, so the form always carries the rid key.
    if (rid != null) {
        setParam("rid",this.valueToString(this.rid));
    } else {
        setParam("rid","");
    }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }
    @Override
    public Class<FriendshipsDestroyResponse> getResponseClazz() {
        return FriendshipsDestroyResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.social.example/v1/friendships/destroy";
    }
}
