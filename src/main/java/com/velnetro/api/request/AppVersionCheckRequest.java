/*
 * Asks the version-check endpoint about one application name. setAppName stores it, and getParams
 * copies it into the inherited params map under the key appName. Headers and path parameters are
 * left as the base class holds them.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.AppVersionCheckResponse;

import java.util.Map;

public class AppVersionCheckRequest extends BaseRequest {

	/**
	 * 应用名称
	 */
	private String appName;

	public AppVersionCheckRequest(String apiBaseUrl){
		super(apiBaseUrl);
	}
	
	public void setAppName(
	   String appName) {
		this.appName = appName;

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
	   if(appName != null){
		   super.setParam("appName", valueToString(appName));
	   
	   }else{
		   super.setParam("appName", "");
	   }
        return params;
    }

    @Override
    public Map<String, String> getPathParams(){
        return pathParams;
    }

    @Override
    public Class<AppVersionCheckResponse> getResponseClazz(){
        return AppVersionCheckResponse.class;
    }
    
    @Override
    public String getRestUrl() {
    	return "http://api.service.example/v1/app/version_check";
    }
}
