/*
 * Issues a GET whose only input, rid, goes into the URL. getPathParams stores it under the key
 * that matches the {rid} placeholder in the getRestUrl template, while the form parameters stay as
 * inherited.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FriendsAllResponse;

import java.util.Map;

public class FriendsAllRequest extends BaseRequest {
    private Long rid;


    public FriendsAllRequest(String url) {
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
        return 0; // GET
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {

        // A null rid is stored as an empty string, so the placeholder still has an entry.
        if (this.rid != null) {
            setPathParams("rid",this.valueToString(this.rid));
        } else {
            setPathParams("rid","");
        }
        return pathParams;
    }
    @Override
    public Class<FriendsAllResponse> getResponseClazz() {
        return FriendsAllResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.social.example/v1/friends/all?rid={rid}&";
    }
}
