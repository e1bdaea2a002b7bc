/*
 * Carries two log strings, types and values, to the log endpoint. Setters store them, and
 * getParams copies them into the inherited params map under the keys types and values. Headers and
 * path parameters are passed through from the base class unchanged.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.AppLogResponse;

import java.util.Map;

public class AppLogRequest extends BaseRequest {

	/**
	 * 日志类型代码串
	 */
	private String logTypes;

	/**
	 * 日志值代码串
	 */
	private String logValues;

	public AppLogRequest(String apiBaseUrl){
		super(apiBaseUrl);
	}
	
	public void setLogTypes(
	   String logTypes) {
		this.logTypes = logTypes;

	}

	public void setLogValues(
	   String logValues) {
		this.logValues = logValues;

	}


    @Override
    public Map<String, String> getHeaders(){
        return headers;
    }

    @Override
    public int getMethod(){
        return 1;
    }

    @Override
    public Map<String, String> getParams(){
	   if(logTypes != null){
		   super.setParam("types", valueToString(logTypes));
	   
	   }else{
		   super.setParam("types", "");
	   }
	   if(logValues != null){
		   super.setParam("values", valueToString(logValues));
	   
	   }else{
		   super.setParam("values", "");
	   }
        return params;
    }

    @Override
    public Map<String, String> getPathParams(){
        return pathParams;
    }

    @Override
    public Class<AppLogResponse> getResponseClazz(){
        return AppLogResponse.class;
    }
    
    @Override
    public String getRestUrl() {
    	return "http://api.service.example/v1/app/log";
    }
}
