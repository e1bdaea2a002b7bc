/*
 * Describes a POST that creates an order for one goods ID. setGoodsId stores the ID, getParams
 * copies it into the superclass params map, and replies are to be parsed as OrderCreateResponse.
 * Path parameters are not used.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.OrderCreateResponse;

import java.util.Map;

public class OrderCreateRequest extends BaseRequest{

	public OrderCreateRequest(String url) {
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
	   		// A null goodsId is written as an empty string rather than being omitted, so the
	   		// goodsId key is present in every returned map.
	   		if(goodsId != null ){
	   			setParam("goodsId" , this.valueToString(goodsId));
	   		}else{
	   			setParam("goodsId" , "");
	   		}  
	   		return params;
	   	}

	    @Override
	       public Map<String, String> getPathParams() {
	   		return pathParams;
	   	}
	  
	  
	    @Override
	    public String getRestUrl() {
	    		// The URL is fixed and has no placeholders, so the ID travels only in params.
	    		return "http://api.example/v1/order/create";
	    }
	    
	    /**
	     * 获取响应实体
	     */
	    @Override
	    public Class<OrderCreateResponse> getResponseClazz() {
	    	return OrderCreateResponse.class;
	    }


		     /** 商品ID */
		    private Long goodsId;

		    
		    /**
		     * 设置商品ID
		     */
		    public void setGoodsId(Long goodsId){
		    	this.goodsId = goodsId;
		 	}			

}
