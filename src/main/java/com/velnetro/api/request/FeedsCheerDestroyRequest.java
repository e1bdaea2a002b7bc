/*
 * Sends one feedId as a form parameter, with method code 1, to a fixed endpoint and names
 * FeedsCheerDestroyResponse as the reply type.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsCheerDestroyResponse;

import java.util.Map;

public class FeedsCheerDestroyRequest extends BaseRequest{
        
	private Long feedId;


	public FeedsCheerDestroyRequest(String appKey) {
		super(appKey);
	}

	public void setFeedId(Long feedId) {
		this.feedId = feedId;
	}

    @Override
	public Map<String, String> getHeaders() {
		return headers;
	}
	
	/**
	 * 1 is POST in Volley's Request.Method numbering.
	 */
	@Override
	public int getMethod() {
		return 1;
	}

	/**
	 * The feedId key is written even when unset, with an empty string as its value.
	 */
	@Override
	public Map<String, String> getParams() {
		if(feedId != null){
			setParam("feedId", valueToString(feedId));
		}else{
			setParam("feedId", "");
		}
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}
	
	@Override
	public Class<FeedsCheerDestroyResponse> getResponseClazz() {
		return FeedsCheerDestroyResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.feedservice.example/v1/feeds/cheer/destroy";
	}
    
}
