/*
 * Describes a GET call that takes no inputs from the caller: headers, params and path params are
 * the superclass maps returned untouched, and getResponseClazz tells the caller to parse replies
 * as InterestV2HomeResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.InterestV2HomeResponse;

import java.util.Map;

public class InterestV2HomeRequest extends BaseRequest{

	public InterestV2HomeRequest(String url) {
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
	   			// No fields exist here to copy in, so the map comes back with no entries added by
	   			// this class.
	   			return params;
	   		}

	    @Override
	       public Map<String, String> getPathParams() {
	   		return pathParams;
	   	}
	  
	  
	    @Override
	    public String getRestUrl() {
	    		// The URL has no {name} placeholders, which is why getPathParams adds nothing.
	    		return "http://api.example/v1/interestV2/home";
	    }
	    
	    /**
	     * 获取响应实体
	     */
	    @Override
	    public Class<InterestV2HomeResponse> getResponseClazz() {
	    	return InterestV2HomeResponse.class;
	    }

}
