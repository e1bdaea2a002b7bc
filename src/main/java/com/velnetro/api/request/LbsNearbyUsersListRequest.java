/*
 * Describes a GET query for nearby users, filtered by sex and paged. Callers set five fields
 * through the setters. getPathParams then copies them into the superclass path-parameter map under
 * keys that match the {name} placeholders in getRestUrl. Replies are to be parsed as
 * LbsNearbyUsersListResponse. The fields are read only inside getPathParams, so set them before it
 * runs.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.LbsNearbyUsersListResponse;

import java.util.Map;

public class LbsNearbyUsersListRequest extends BaseRequest{

	public LbsNearbyUsersListRequest(String url) {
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
	   		// All five keys are written on every call, and null becomes an empty string. For
	   		// example, with sex unset and the others set, the sex placeholder is filled with an
	   		// empty value instead of being left as {sex}.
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
	   		if(sex != null ){
	   			setPathParams("sex" , this.valueToString(sex));
	   		}else{
	   			setPathParams("sex" , "");
	   		}
	   		if(pageNo != null ){
	   			setPathParams("pageNo" , this.valueToString(pageNo));
	   		}else{
	   			setPathParams("pageNo" , "");
	   		}
	   		if(pageSize != null ){
	   			setPathParams("pageSize" , this.valueToString(pageSize));
	   		}else{
	   			setPathParams("pageSize" , "");
	   		}  
	   		return pathParams;
	   	}
	  
	  
	    @Override
	    public String getRestUrl() {
	    		// The placeholder names must match the keys written in getPathParams, one for one.
	    		return "http://api.example/v1/lbs/nearby_users/list?lng={lng}&lat={lat}&sex={sex}&pageNo={pageNo}&pageSize={pageSize}&";
	    }
	    
	    /**
	     * 获取响应实体
	     */
	    @Override
	    public Class<LbsNearbyUsersListResponse> getResponseClazz() {
	    	return LbsNearbyUsersListResponse.class;
	    }


		     /** 经度 */
		    private Double lng;
			
			 /** 性别 */
		    private Integer sex;
			
			 /** 纬度 */
		    private Double lat;
			
			 /** 页码 */
		    private Integer pageNo;
			
			 /** 每页显示的数量 */
		    private Integer pageSize;

		    
		    /**
		     * 设置经度
		     */
		    public void setLng(Double lng){
		    	this.lng = lng;
		 	}			
			
		    
		    /**
		     * 设置性别
		     */
		    public void setSex(Integer sex){
		    	this.sex = sex;
		 	}			
			
		    
		    /**
		     * 设置纬度
		     */
		    public void setLat(Double lat){
		    	this.lat = lat;
		 	}			
			
		    
		    /**
		     * 设置页码
		     */
		    public void setPageNo(Integer pageNo){
		    	this.pageNo = pageNo;
		 	}			
			
		    
		    /**
		     * 设置每页显示的数量
		     */
		    public void setPageSize(Integer pageSize){
		    	this.pageSize = pageSize;
		 	}			

}
