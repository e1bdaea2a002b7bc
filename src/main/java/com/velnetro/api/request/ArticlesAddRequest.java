/*
 * Builds the form for adding an article. Module id, info id, title, content and a urls string are
 * set through setters, and getParams copies all five into the inherited params map. Only infoId is
 * renamed on the wire, as iid; the other keys match the field names. The fields are read only
 * inside getParams, so they must be set before it runs.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ArticlesAddResponse;

import java.util.Map;

public class ArticlesAddRequest extends BaseRequest {

	/**
	 * 模块代码
	 */
	private Integer moduleId;

	/**
	 * 信息ID
	 */
	private Long infoId;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 内容
	 */
	private String content;

	/**
	 * URL列表
	 */
	private String urls;

	public ArticlesAddRequest(String apiBaseUrl){
		super(apiBaseUrl);
	}
	
	public void setModuleId(
	   Integer moduleId) {
		this.moduleId = moduleId;

	}

	public void setInfoId(
	   Long infoId) {
		this.infoId = infoId;

	}

	public void setTitle(
	   String title) {
		this.title = title;

	}

	public void setContent(
	   String content) {
		this.content = content;

	}

	public void setUrls(
	   String urls) {
		this.urls = urls;

	}


    @Override
    public Map<String, String> getHeaders(){
        return headers;
    }

    @Override
    public int getMethod(){
        return 1;
    }

    @Override
    public Map<String, String> getParams(){
	   if(infoId != null){
		   super.setParam("iid", valueToString(infoId));
	   
	   }else{
		   super.setParam("iid", "");
	   }
	   if(moduleId != null){
		   super.setParam("moduleId", valueToString(moduleId));
	   
	   }else{
		   super.setParam("moduleId", "");
	   }
	   if(title != null){
		   super.setParam("title", valueToString(title));
	   
	   }else{
		   super.setParam("title", "");
	   }
	   if(content != null){
		   super.setParam("content", valueToString(content));
	   
	   }else{
		   super.setParam("content", "");
	   }
	   if(urls != null){
		   super.setParam("urls", valueToString(urls));
	   
	   }else{
		   super.setParam("urls", "");
	   }
        return params;
    }

    @Override
    public Map<String, String> getPathParams(){
        return pathParams;
    }

    @Override
    public Class<ArticlesAddResponse> getResponseClazz(){
        return ArticlesAddResponse.class;
    }
    
    @Override
    public String getRestUrl() {
    	return "http://api.service.example/v1/articles/add";
    }
}
