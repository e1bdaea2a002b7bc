/*
 * Posts a single form field, rids, which the caller supplies as one String. This class passes it
 * through valueToString without splitting or checking it, and names FriendshipsBatchCreateResponse
 * as the reply type.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FriendshipsBatchCreateResponse;

import java.util.Map;

public class FriendshipsBatchCreateRequest extends BaseRequest {
    /**
	 * 多个ｒｉｄ
	 */
    private String rids;


    public FriendshipsBatchCreateRequest(String url) {
        super(url);
    }


    public void setRids(String rids) {
        this.rids = rids;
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
    // A null rids becomes an empty string, so the key is always present in the form.
    if (rids != null) {
        setParam("rids",this.valueToString(this.rids));
    } else {
        setParam("rids","");
    }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }
    @Override
    public Class<FriendshipsBatchCreateResponse> getResponseClazz() {
        return FriendshipsBatchCreateResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.social.example/v1/friendships/batch_create";
    }
}
