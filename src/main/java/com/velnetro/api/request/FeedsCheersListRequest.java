/*
 * Describes a request with method code 0, which is GET in Volley's Request.Method numbering. Its
 * feedId and pageNo travel as path params, keyed to match the {feedId} and {pageNo} placeholders
 * in the endpoint URL, not as form params.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsCheersListResponse;

import java.util.Map;

public class FeedsCheersListRequest extends BaseRequest{
        
	private Long feedId;
	private Integer pageNo;


	public FeedsCheersListRequest(String appKey) {
		super(appKey);
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}
	public void setFeedId(Long feedId) {
		this.feedId = feedId;
	}

    @Override
	public Map<String, String> getHeaders() {
		return headers;
	}
	
	@Override
	public int getMethod() {
		return 0;
	}

	/**
	 * No form params are set; the inherited map is returned as is.
	 */
	@Override
	public Map<String, String> getParams() {
		return params;
	}

	/**
	 * A null value maps to an empty string, so an unset pageNo still yields a pageNo entry.
	 */
	@Override
	public Map<String, String> getPathParams() {
		if(feedId != null){
			setPathParams("feedId", valueToString(feedId));
		}else{
			setPathParams("feedId", "");
		}
		if(pageNo != null){
			setPathParams("pageNo", valueToString(pageNo));
		}else{
			setPathParams("pageNo", "");
		}
		return pathParams;
	}
	
	@Override
	public Class<FeedsCheersListResponse> getResponseClazz() {
		return FeedsCheersListResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.feedservice.example/v1/feeds/cheers/list?feedId={feedId}&pageNo={pageNo}&";
	}
    
}
