/*
 * Describes a POST-coded call to the activity list endpoint. Callers set paging, tag, type and id
 * filters through setters, and getParams turns each one into a string form parameter. The header,
 * path-parameter and parameter maps come from BaseRequest; this class only picks the URL, the
 * method code 1 and ActivityGetListResponse as the response class.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ActivityGetListResponse;

import java.util.Map;

public class ActivityGetListRequest extends BaseRequest{

	public ActivityGetListRequest(String apiKey) {
		super(apiKey);
	}

	private Long iid;
	private Integer pageSize;
	private String multiTag;
	private Integer pageNum;
	private Long moduleId;
	private Integer activityType;
	private Integer tag;

	public void setIid(Long iid){
		this.iid=iid;
	}
	/**
	 * page_size
	 */
	public void setPageSize(Integer pageSize){
		this.pageSize=pageSize;
	}
	/**
	 * 多个标签
	 */
	public void setMultiTag(String multiTag){
		this.multiTag=multiTag;
	}
	/**
	 * page_num
	 */
	public void setPageNum(Integer pageNum){
		this.pageNum=pageNum;
	}

	public void setModuleId(Long moduleId){
		this.moduleId=moduleId;
	}
	/**
	 * 活动类型
	 */
	public void setActivityType(Integer activityType){
		this.activityType=activityType;
	}
	/**
	 * 单个标签
	 */
	public void setTag(Integer tag){
		this.tag=tag;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}
	@Override
	public int getMethod() {
		// 1 is the value Volley's Request.Method uses for POST; the request classes here that
		// return 0 carry their values in the URL template instead.
		return 1;
	}

	@Override
	public Map<String, String> getParams(){
		// All seven keys are written on every call: a null field becomes an empty string, so an
		// unset pageSize maps pageSize to an empty string instead of leaving the key out.
		if(iid!=null){
			setParam("iid" ,valueToString(iid));
		}else{
			setParam("iid" ,"");
		}
		if(pageSize!=null){
			setParam("pageSize" ,valueToString(pageSize));
		}else{
			setParam("pageSize" ,"");
		}
		if(pageNum!=null){
			setParam("pageNum" ,valueToString(pageNum));
		}else{
			setParam("pageNum" ,"");
		}
		if(activityType!=null){
			setParam("activityType" ,valueToString(activityType));
		}else{
			setParam("activityType" ,"");
		}
		if(tag!=null){
			setParam("tag" ,valueToString(tag));
		}else{
			setParam("tag" ,"");
		}
		if(multiTag!=null){
			setParam("multiTag" ,valueToString(multiTag));
		}else{
			setParam("multiTag" ,"");
		}
		if(moduleId!=null){
			setParam("moduleId" ,valueToString(moduleId));
		}else{
			setParam("moduleId" ,"");
		}
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

	@Override
	public Class<ActivityGetListResponse> getResponseClazz() {
		return ActivityGetListResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://server.example/v1/activity/getList";
    }
}
