/*
 * Collects activity, info, user and role ids through setters, and getParams copies them into the
 * inherited params map. The wire keys are shortened: infoId goes out as iid, userId as uid and
 * roleId as rid, while activityId keeps its name. Fields are read only when getParams runs, so
 * they must be set before that call.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ActivityPraiseResponse;

import java.util.Map;

public class ActivityPraiseRequest extends BaseRequest {

	/**
	 * 活动ID
	 */
	private Long activityId;

	/**
	 * 信息ID
	 */
	private Long infoId;

	/**
	 * 用户ID
	 */
	private Long userId;

	/**
	 * 角色ID
	 */
	private Long roleId;

	public ActivityPraiseRequest(String apiBaseUrl){
		super(apiBaseUrl);
	}
	
	public void setActivityId(
	   Long activityId) {
		this.activityId = activityId;

	}

	public void setInfoId(
	   Long infoId) {
		this.infoId = infoId;

	}

	public void setUserId(
	   Long userId) {
		this.userId = userId;

	}

	public void setRoleId(
	   Long roleId) {
		this.roleId = roleId;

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
	   if(activityId != null){
		   super.setParam("activityId", valueToString(activityId));
	   
	   }else{
		   super.setParam("activityId", "");
	   }
	   if(infoId != null){
		   super.setParam("iid", valueToString(infoId));
	   
	   }else{
		   super.setParam("iid", "");
	   }
	   if(userId != null){
		   super.setParam("uid", valueToString(userId));
	   
	   }else{
		   super.setParam("uid", "");
	   }
	   if(roleId != null){
		   super.setParam("rid", valueToString(roleId));
	   
	   }else{
		   super.setParam("rid", "");
	   }
        return params;
    }

    @Override
    public Map<String, String> getPathParams(){
        return pathParams;
    }

    @Override
    public Class<ActivityPraiseResponse> getResponseClazz(){
        return ActivityPraiseResponse.class;
    }
    
    @Override
    public String getRestUrl() {
    	return "http://api.service.example/v1/activity/praise";
    }
}
