/*
 * Posts a single form field, goodsType, to a fixed endpoint and names GoodsListResponse as the
 * reply type; headers and path parameters pass through from BaseRequest.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.GoodsListResponse;

import java.util.Map;

public class GoodsListRequest extends BaseRequest {
    private Integer goodsType;


    public GoodsListRequest(String url) {
        super(url);
    }


    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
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
    // A null goodsType is sent as an empty string, so the goodsType key is always present.
    if (goodsType != null) {
        setParam("goodsType",this.valueToString(this.goodsType));
    } else {
        setParam("goodsType","");
    }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }
    @Override
    public Class<GoodsListResponse> getResponseClazz() {
        return GoodsListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.social.example/v1/goods/list";
    }
}
