/*
 * Issues a GET whose only input, typeId, goes into the URL. getPathParams stores it under the key
 * matching the {typeId} placeholder in the getRestUrl template, and the form parameters stay as
 * inherited.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.InterestRecommendlistResponse;

import java.util.Map;

public class InterestRecommendlistRequest extends BaseRequest {
    private Long typeId;


    public InterestRecommendlistRequest(String url) {
        super(url);
    }


    public void setTypeId(Long typeId) {
        this.typeId = typeId;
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

        // A null typeId is stored as an empty string, so the placeholder always has an entry.
        if (this.typeId != null) {
            setPathParams("typeId",this.valueToString(this.typeId));
        } else {
            setPathParams("typeId","");
        }
        return pathParams;
    }
    @Override
    public Class<InterestRecommendlistResponse> getResponseClazz() {
        return InterestRecommendlistResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.social.example/v1/interest/recommendlist?typeId={typeId}&";
    }
}
