/*
 * Requests configuration with a GET (method 0). It sends timestamp and interestId as path params
 * for the {timestamp} and {interestId} placeholders of getRestUrl, with nothing in the body map.
 * The reply is typed as ConfigGetV2Response.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ConfigGetV2Response;

import java.util.Map;

public class ConfigGetV2Request extends BaseRequest  {
	private Long timestamp;
	// never assigned, so always sent as an empty value
	private Long interestId;
	
	public ConfigGetV2Request(String resUrlPattern) {
		super(resUrlPattern);
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp=timestamp;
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
	// An unset timestamp is written as an empty string, so both placeholder keys are filled on
	// every call.
	if(timestamp!=null){
			setPathParams("timestamp",valueToString(timestamp));
		}else{
				setPathParams("timestamp","");
			}
	if(interestId!=null){
			setPathParams("interestId",valueToString(interestId));
		}else{
				setPathParams("interestId","");
			}
		return pathParams;
	}

	@Override
	public Class<ConfigGetV2Response> getResponseClazz() {
		return ConfigGetV2Response.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.service.example/v1/config/getV2?timestamp={timestamp}&interestId={interestId}";
	}
	

}
