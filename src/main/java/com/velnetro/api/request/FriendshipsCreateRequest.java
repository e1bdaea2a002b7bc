/*
 * Posts a single form field, rid, to a fixed endpoint and names FriendshipsCreateResponse as the
 * reply type; headers and path parameters come from BaseRequest.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FriendshipsCreateResponse;

import java.util.Map;

public class FriendshipsCreateRequest extends BaseRequest {
    private Long rid;


    public FriendshipsCreateRequest(String url) {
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
    // A null rid is sent as an empty string rather than dropped, so the rid key is always in the
    // form.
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
    public Class<FriendshipsCreateResponse> getResponseClazz() {
        return FriendshipsCreateResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.social.example/v1/friendships/create";
    }
}
