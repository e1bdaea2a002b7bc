/*
 * Fetches a page of articles with its values placed in the URL. getRestUrl returns a template with
 * {lat}, {lng}, {moduleId}, {pageNo} and {pageSize} placeholders, and getPathParams fills the
 * inherited pathParams map under those same names. getParams returns the inherited params
 * unchanged, since nothing is put there. Renaming a key therefore needs the same change in both
 * getPathParams and the template.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ArticlesListV3Response;

import java.util.Map;

public class ArticlesListV3Request extends BaseRequest {

	/**
	 * 纬度
	 */
	private Double latitude;

	/**
	 * 模块代码
	 */
	private Integer moduleId;

	/**
	 * 经度
	 */
	private Double longitude;

	/**
	 * 页码
	 */
	private Integer pageNo;

	/**
	 * 页大小
	 */
	private Integer pageSize;

	public ArticlesListV3Request(String apiBaseUrl){
		super(apiBaseUrl);
	}
	
	public void setLatitude(
	   Double latitude) {
		this.latitude = latitude;

	}

	public void setModuleId(
	   Integer moduleId) {
		this.moduleId = moduleId;

	}

	public void setLongitude(
	   Double longitude) {
		this.longitude = longitude;

	}

	public void setPageNo(
	   Integer pageNo) {
		this.pageNo = pageNo;

	}

	public void setPageSize(
	   Integer pageSize) {
		this.pageSize = pageSize;

	}


    @Override
    public Map<String, String> getHeaders(){
        return headers;
    }

    @Override
    public int getMethod(){
        return 0;
    }

    @Override
    public Map<String, String> getParams(){
        return params;
    }

    @Override
    public Map<String, String> getPathParams(){

	   if(latitude != null){
	   super.setPathParams("lat", valueToString(latitude));
	   
    }else{
    	super.setPathParams("lat", "");
    }
	   if(longitude != null){
	   super.setPathParams("lng", valueToString(longitude));
	   
    }else{
    	super.setPathParams("lng", "");
    }
	   if(moduleId != null){
	   super.setPathParams("moduleId", valueToString(moduleId));
	   
    }else{
    	super.setPathParams("moduleId", "");
    }
	   if(pageNo != null){
	   super.setPathParams("pageNo", valueToString(pageNo));
	   
    }else{
    	super.setPathParams("pageNo", "");
    }
	   if(pageSize != null){
	   super.setPathParams("pageSize", valueToString(pageSize));
	   
    }else{
    	super.setPathParams("pageSize", "");
    }
        return pathParams;
    }

    @Override
    public Class<ArticlesListV3Response> getResponseClazz(){
        return ArticlesListV3Response.class;
    }
    
    @Override
    public String getRestUrl() {
    	return "http://api.service.example/v1/articles/listV3?lat={lat}&lng={lng}&moduleId={moduleId}&pageNo={pageNo}&pageSize={pageSize}&";
    }
}
