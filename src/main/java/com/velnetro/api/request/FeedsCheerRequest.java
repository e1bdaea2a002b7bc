/*
 * Carries a single feedId as a form parameter to a fixed endpoint with method code 1, and maps the
 * reply to FeedsCheerResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsCheerResponse;

import java.util.Map;

public class FeedsCheerRequest extends BaseRequest{
        
	private Long feedId;


	public FeedsCheerRequest(String appKey) {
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
	 * Volley's Request.Method uses 1 for POST.
	 */
	@Override
	public int getMethod() {
		return 1;
	}

	/**
	 * A null feedId still produces a feedId entry, set to an empty string.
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
	public Class<FeedsCheerResponse> getResponseClazz() {
		return FeedsCheerResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.feedservice.example/v1/feeds/cheer";
	}
    
}
