/*
 * Describes a POST that removes one pigeon by ID. setPigeonId stores the ID, getParams copies it
 * into the superclass params map under the key pigeonId, and replies are to be parsed as
 * LbsPigeonsDestroyResponse. Path parameters are not used.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.LbsPigeonsDestroyResponse;

import java.util.Map;

public class LbsPigeonsDestroyRequest extends BaseRequest{

	public LbsPigeonsDestroyRequest(String url) {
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
	   		// If setPigeonId was never called, the key is still written, with an empty string as
	   		// its value, so the map always holds pigeonId.
	   		if(pigeonId != null ){
	   			setParam("pigeonId" , this.valueToString(pigeonId));
	   		}else{
	   			setParam("pigeonId" , "");
	   		}  
	   		return params;
	   	}

	    @Override
	       public Map<String, String> getPathParams() {
	   		return pathParams;
	   	}
	  
	  
	    @Override
	    public String getRestUrl() {
	    		return "http://api.example/v1/lbs/pigeons/destroy";
	    }
	    
	    /**
	     * 获取响应实体
	     */
	    @Override
	    public Class<LbsPigeonsDestroyResponse> getResponseClazz() {
	    	return LbsPigeonsDestroyResponse.class;
	    }


		     /** 浮条ID */
		    private Long pigeonId;

		    
		    /**
		     * 设置浮条ID
		     */
		    public void setPigeonId(Long pigeonId){
		    	this.pigeonId = pigeonId;
		 	}			

}
