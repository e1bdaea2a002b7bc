/*
 * Issues a GET whose only input, query, is placed in the URL. getPathParams stores it under the
 * key that matches the {query} placeholder in the getRestUrl template, getParams returns the
 * inherited map, and InterestSearchResponse is named as the reply type.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.InterestSearchResponse;

import java.util.Map;

public class InterestSearchRequest extends BaseRequest {
    private String query;


    public InterestSearchRequest(String url) {
        super(url);
    }


    public void setQuery(String query) {
        this.query = query;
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

        // The caller's text goes in through valueToString with no escaping done here, and a null
        // query becomes an empty string, so the placeholder always has an entry.
        if (this.query != null) {
            setPathParams("query",this.valueToString(this.query));
        } else {
            setPathParams("query","");
        }
        return pathParams;
    }
    @Override
    public Class<InterestSearchResponse> getResponseClazz() {
        return InterestSearchResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.social.example/v1/interest/search?query={query}&";
    }
}
