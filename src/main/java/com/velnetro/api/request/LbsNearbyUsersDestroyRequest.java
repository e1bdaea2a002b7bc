/*
 * Describes a POST that takes no caller inputs and goes to a fixed endpoint. Headers, params and
 * path params are the superclass maps returned unchanged, and replies are to be parsed as
 * LbsNearbyUsersDestroyResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.LbsNearbyUsersDestroyResponse;

import java.util.Map;

public class LbsNearbyUsersDestroyRequest extends BaseRequest{

	public LbsNearbyUsersDestroyRequest(String url) {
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
	   			// Unlike the create request, this class adds no entries of its own to the body
	   			// params.
	   			return params;
	   		}

	    @Override
	       public Map<String, String> getPathParams() {
	   		return pathParams;
	   	}
	  
	  
	    @Override
	    public String getRestUrl() {
	    		return "http://api.example/v1/lbs/nearby_users/destroy";
	    }
	    
	    /**
	     * 获取响应实体
	     */
	    @Override
	    public Class<LbsNearbyUsersDestroyResponse> getResponseClazz() {
	    	return LbsNearbyUsersDestroyResponse.class;
	    }

}
