/*
 * Sends a single report text. setReportContent stores it, and getParams copies it into the
 * inherited params map under the key content, the only parameter this request adds.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.AppReportResponse;

import java.util.Map;

public class AppReportRequest extends BaseRequest {

	/**
	 * 报告内容
	 */
	private String reportContent;

	public AppReportRequest(String apiBaseUrl){
		super(apiBaseUrl);
	}
	
	public void setReportContent(
	   String reportContent) {
		this.reportContent = reportContent;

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
	   if(reportContent != null){
		   super.setParam("content", valueToString(reportContent));
	   
	   }else{
		   super.setParam("content", "");
	   }
        return params;
    }

    @Override
    public Map<String, String> getPathParams(){
        return pathParams;
    }

    @Override
    public Class<AppReportResponse> getResponseClazz(){
        return AppReportResponse.class;
    }
    
    @Override
    public String getRestUrl() {
    	return "http://api.service.example/v1/app/report";
    }
}
