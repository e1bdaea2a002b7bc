/*
 * Posts a single form field, friendsId, to a fixed endpoint and names FriendsDestroyResponse as
 * the reply type; headers and path parameters pass through from BaseRequest.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FriendsDestroyResponse;

import java.util.Map;

public class FriendsDestroyRequest extends BaseRequest {
    private Long friendsId;


    public FriendsDestroyRequest(String url) {
        super(url);
    }


    public void setFriendsId(Long friendsId) {
        this.friendsId = friendsId;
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
    // A null friendsId is sent as an empty string, so the form always holds the friendsId key.
    if (friendsId != null) {
        setParam("friendsId",this.valueToString(this.friendsId));
    } else {
        setParam("friendsId","");
    }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }
    @Override
    public Class<FriendsDestroyResponse> getResponseClazz() {
        return FriendsDestroyResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.social.example/v1/friends/destroy";
    }
}
