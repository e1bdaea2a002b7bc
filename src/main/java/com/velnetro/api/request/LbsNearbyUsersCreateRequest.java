/*
 * Describes a POST that submits the caller's coordinates. setLng and setLat fill two fields,
 * getParams copies them into the superclass params map, and replies are to be parsed as
 * LbsNearbyUsersCreateResponse. Path parameters are not used.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.LbsNearbyUsersCreateResponse;

import java.util.Map;

public class LbsNearbyUsersCreateRequest extends BaseRequest{

	public LbsNearbyUsersCreateRequest(String url) {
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
	   		// Unset coordinates are written as empty strings rather than skipped, so both the lng
	   		// and lat keys are present in every map this returns. The setters must run before this
	   		// call.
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
	   		return params;
	   	}

	    @Override
	       public Map<String, String> getPathParams() {
	   		return pathParams;
	   	}
	  
	  
	    @Override
	    public String getRestUrl() {
	    		// The URL has no placeholders, so the coordinates travel only through getParams.
	    		return "http://api.example/v1/lbs/nearby_users/create";
	    }
	    
	    /**
	     * 获取响应实体
	     */
	    @Override
	    public Class<LbsNearbyUsersCreateResponse> getResponseClazz() {
	    	return LbsNearbyUsersCreateResponse.class;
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
