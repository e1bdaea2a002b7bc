/*
 * Describes a POST that creates a pigeon at a position. Callers set lng, lat, content and
 * intervalDay through the setters. getParams then copies all four into the superclass params map,
 * and replies are to be parsed as LbsPigeonsCreateResponse. The fields are read only when
 * getParams runs, so the setters must be called first. Path parameters are not used.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.LbsPigeonsCreateResponse;

import java.util.Map;

public class LbsPigeonsCreateRequest extends BaseRequest{

	public LbsPigeonsCreateRequest(String url) {
		super(url);
	}


	    /**
	     *  返回 headers
	     */
	    @Override
	    public Map<String, String> getHeaders() {
			return headers;
		}
    
	  /**
	    * 请求方式
	    * @return 1：POST  0：GET
	    */
	    @Override
	    public int getMethod() {
	        return 1;
	    }
	      
	      /**
	       * 包装请求实体，返回 params
	       */
	    @Override
	   	public Map<String, String> getParams() {
	   		// Each of the four keys is written on every call, and null becomes an empty string.
	   		// For example, with content set and intervalDay unset, intervalDay is sent as an empty
	   		// value rather than a number.
	   		if(lng != null ){
	   			setParam("lng" , this.valueToString(lng));
	   		}else{
	   			setParam("lng" , "");
	   		}
	   		if(lat != null ){
	   			setParam("lat" , this.valueToString(lat));
	   		}else{
	   			setParam("lat" , "");
	   		}
	   		if(content != null ){
	   			setParam("content" , this.valueToString(content));
	   		}else{
	   			setParam("content" , "");
	   		}
	   		if(intervalDay != null ){
	   			setParam("intervalDay" , this.valueToString(intervalDay));
	   		}else{
	   			setParam("intervalDay" , "");
	   		}  
	   		return params;
	   	}

	    @Override
	       public Map<String, String> getPathParams() {
	   		return pathParams;
	   	}
	  
	  
	    @Override
	    public String getRestUrl() {
	    		return "http://api.example/v1/lbs/pigeons/create";
	    }
	    
	    /**
	     * 获取响应实体
	     */
	    @Override
	    public Class<LbsPigeonsCreateResponse> getResponseClazz() {
	    	return LbsPigeonsCreateResponse.class;
	    }


		     /** 经度 */
		    private Double lng;

			 /** 过期天数 */
		    private Integer intervalDay;

			 /** 浮条内容 */
		    private String content;

			 /** 纬度 */
		    private Double lat;

		    
		    /**
		     * 设置经度
		     */
		    public void setLng(Double lng){
		    	this.lng = lng;
		 	}			


		    /**
		     * 设置过期天数
		     */
		    public void setIntervalDay(Integer intervalDay){
		    	this.intervalDay = intervalDay;
		 	}			


		    /**
		     * 设置浮条内容
		     */
		    public void setContent(String content){
		    	this.content = content;
		 	}			


		    /**
		     * 设置纬度
		     */
		    public void setLat(Double lat){
		    	this.lat = lat;
		 	}			

}
