/*
 * Describes a GET call with no caller inputs. Headers, params and path params are the superclass
 * maps returned untouched, the URL is fixed, and replies are to be parsed as
 * LbsPigeonsAllResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.LbsPigeonsAllResponse;

import java.util.Map;

public class LbsPigeonsAllRequest extends BaseRequest{

	public LbsPigeonsAllRequest(String url) {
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
	   		// The URL carries no {name} placeholders, so nothing is added to this map.
	   		return pathParams;
	   	}
	  
	  
	    @Override
	    public String getRestUrl() {
	    		return "http://api.example/v1/lbs/pigeons/all";
	    }
	    
	    /**
	     * 获取响应实体
	     */
	    @Override
	    public Class<LbsPigeonsAllResponse> getResponseClazz() {
	    	return LbsPigeonsAllResponse.class;
	    }

}
