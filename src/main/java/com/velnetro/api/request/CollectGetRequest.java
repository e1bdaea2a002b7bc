/*
 * Sends one optional value, beforeThisTime, as a body parameter on method 1 (Volley's POST) to the
 * collect/get address. The reply is read as CollectGetResponse, and nothing goes into path params.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.CollectGetResponse;

import java.util.Map;

public class CollectGetRequest extends BaseRequest  {
	private Long beforeThisTime;
	
	public CollectGetRequest(String resUrlPattern) {
		super(resUrlPattern);
	}


	public void setBeforeThisTime(Long beforeThisTime) {
		this.beforeThisTime=beforeThisTime;
	}
	
	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public Map<String, String> getParams() {
	
	// An unset beforeThisTime still produces the key, with an empty string as its value, so the
	// body always has exactly this one entry.
	if(beforeThisTime!=null){
			setParam("beforeThisTime",valueToString(beforeThisTime));
		}else{
				setParam("beforeThisTime","");
			}
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

	@Override
	public Class<CollectGetResponse> getResponseClazz() {
		return CollectGetResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.service.example/v1/collect/get";
	}
	

}
