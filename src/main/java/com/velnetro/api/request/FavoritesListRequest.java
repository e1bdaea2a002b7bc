/*
 * Lists favorites with a GET (method 0). number and queryTimestamp become path params matching the
 * {number} and {queryTimestamp} placeholders of getRestUrl, and the body map stays empty. The
 * reply is typed as FavoritesListResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FavoritesListResponse;

import java.util.Map;

public class FavoritesListRequest extends BaseRequest  {
	private Integer number;
	private Long queryTimestamp;
	
	public FavoritesListRequest(String resUrlPattern) {
		super(resUrlPattern);
	}

	public void setNumber(Integer number) {
		this.number=number;
	}
	
	public void setQueryTimestamp(Long queryTimestamp) {
		this.queryTimestamp=queryTimestamp;
	}
	
	
	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		return 0;
	}

	@Override
	public Map<String, String> getParams() {
	

		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
	// For example, number 20 with no queryTimestamp writes valueToString(20) under number and an
	// empty string under queryTimestamp, so both keys are present either way.
	if(number!=null){
			setPathParams("number",valueToString(number));
		}else{
				setPathParams("number","");
			}
	if(queryTimestamp!=null){
			setPathParams("queryTimestamp",valueToString(queryTimestamp));
		}else{
				setPathParams("queryTimestamp","");
			}
		return pathParams;
	}

	@Override
	public Class<FavoritesListResponse> getResponseClazz() {
		return FavoritesListResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.service.example/v1/favorites/list?number={number}&queryTimestamp={queryTimestamp}&";
	}
	

}
