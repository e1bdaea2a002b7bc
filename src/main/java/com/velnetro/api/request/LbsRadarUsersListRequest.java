/*
 * Describes a GET radar query keyed only by position. setLng and setLat store the coordinates,
 * getPathParams writes them into the superclass path-parameter map under the {lng} and {lat}
 * placeholder names, and replies are to be parsed as LbsRadarUsersListResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.LbsRadarUsersListResponse;

import java.util.Map;

public class LbsRadarUsersListRequest extends BaseRequest{

	public LbsRadarUsersListRequest(String url) {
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
	        return 0;
	    }
	      
	      /**
	       * 包装请求实体，返回 params
	       */
	    @Override
	   	public Map<String, String> getParams() {
	   			return params;
	   		}

	    @Override
	       public Map<String, String> getPathParams() {
	   		// Both keys are written on every call, and a null coordinate becomes an empty string.
	   		// For example, with lat unset, the lat placeholder is filled with an empty value.
	   		if(lng != null ){
	   			setPathParams("lng" , this.valueToString(lng));
	   		}else{
	   			setPathParams("lng" , "");
	   		}
	   		if(lat != null ){
	   			setPathParams("lat" , this.valueToString(lat));
	   		}else{
	   			setPathParams("lat" , "");
	   		}  
	   		return pathParams;
	   	}
	  
	  
	    @Override
	    public String getRestUrl() {
	    		// These two placeholder names must match the keys written in getPathParams.
	    		return "http://api.example/v1/lbs/radar_users/list?lng={lng}&lat={lat}&";
	    }
	    
	    /**
	     * 获取响应实体
	     */
	    @Override
	    public Class<LbsRadarUsersListResponse> getResponseClazz() {
	    	return LbsRadarUsersListResponse.class;
	    }


		     /** 经度 */
		    private Double lng;
			
			 /** 纬度 */
		    private Double lat;

		    
		    /**
		     * 设置经度
		     */
		    public void setLng(Double lng){
		    	this.lng = lng;
		 	}			
			
		    
		    /**
		     * 设置纬度
		     */
		    public void setLat(Double lat){
		    	this.lat = lat;
		 	}			

}
