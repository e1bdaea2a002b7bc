/*
 * Holds the query for a paged activity note list. Callers fill latitude, longitude, module and
 * paging through the setters, and getParams copies them into the inherited params map under the
 * keys lat, lng, moduleId, pageNo and pageSize. The fields are read only inside getParams, so a
 * setter called after it has run has no effect on the map until it is called again. Headers and
 * path parameters come back from the base class unchanged.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ActivityNotev1GetListResponse;

import java.util.Map;

public class ActivityNotev1GetListRequest extends BaseRequest {

	/**
	 * 纬度
	 */
	private Double latitude;

	/**
	 * 经度
	 */
	private Double longitude;

	/**
	 * 模块ID
	 */
	private Integer moduleId;

	/**
	 * 页码
	 */
	private Integer pageNo;

	/**
	 * 页大小
	 */
	private Integer pageSize;

	public ActivityNotev1GetListRequest(String apiBaseUrl){
		super(apiBaseUrl);
	}
	

	public void setLatitude(
	   Double latitude) {
		this.latitude = latitude;

	}

	public void setLongitude(
	   Double longitude) {
		this.longitude = longitude;

	}

	public void setModuleId(
	   Integer moduleId) {
		this.moduleId = moduleId;

	}

	public void setPageNo(
	   Integer pageNo) {
		this.pageNo = pageNo;

	}

	public void setPageSize(
	   Integer pageSize) {
		this.pageSize = pageSize;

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
	   if(latitude != null){
		   super.setParam("lat", valueToString(latitude));
	   
	   }else{
		   super.setParam("lat", "");
	   }
	   if(longitude != null){
		   super.setParam("lng", valueToString(longitude));
	   
	   }else{
		   super.setParam("lng", "");
	   }
	   if(moduleId != null){
		   super.setParam("moduleId", valueToString(moduleId));
	   
	   }else{
		   super.setParam("moduleId", "");
	   }
	   if(pageNo != null){
		   super.setParam("pageNo", valueToString(pageNo));
	   
	   }else{
		   super.setParam("pageNo", "");
	   }
	   if(pageSize != null){
		   super.setParam("pageSize", valueToString(pageSize));
	   
	   }else{
		   super.setParam("pageSize", "");
	   }
        return params;
    }

    @Override
    public Map<String, String> getPathParams(){
        return pathParams;
    }

    @Override
    public Class<ActivityNotev1GetListResponse> getResponseClazz(){
        return ActivityNotev1GetListResponse.class;
    }
    
    @Override
    public String getRestUrl() {
    	return "http://api.service.example/v1/activity/notev1/getList";
    }
}
