/*
 * Config for the activity cancel-praise endpoint. Four optional ids are set through setters and
 * copied into the POST form parameters when getParams is read, and the reply is parsed as
 * ActivityCancelPraiseResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ActivityCancelPraiseResponse;

import java.util.Map;

/**
 * 取消活动点赞
 */
public class ActivityCancelPraiseRequest extends BaseRequest {

//活动ID
private Long activityId;
//图片ID
private Long iid;
//点赞人ID（baserole ID）
private Long uid;
//点赞目标ID（baserole ID）
private Long rid;

public ActivityCancelPraiseRequest(String absoluteUrl) {
	super(absoluteUrl);
}

public void setActivityId(Long activityId){
	
	this.activityId = activityId;
}
public void setIid(Long iid){
	
	this.iid = iid;
}
public void setUid(Long uid){
	
	this.uid = uid;
}
public void setRid(Long rid){
	
	this.rid = rid;
}
@Override
public Map<String, String> getHeaders() {
	return headers;
}

@Override
public int getMethod() {
	// POST
	return 1;
}

@Override
public Map<String, String> getParams() {
	// A null id is still sent as an empty string, so every key is present. AuthorizedRequest reads
	// getParams once in its constructor, so set the fields before building the call object.
	if(activityId!=null){
		setParam("activityId", valueToString(activityId));
	}else {
		setParam("activityId", "");
	}
	if(iid!=null){
		setParam("iid", valueToString(iid));
	}else {
		setParam("iid", "");
	}
	if(uid!=null){
		setParam("uid", valueToString(uid));
	}else {
		setParam("uid", "");
	}
	if(rid!=null){
		setParam("rid", valueToString(rid));
	}else {
		setParam("rid", "");
	}
	return params;
}

@Override
public Map<String, String> getPathParams() {
	return pathParams;
}

@Override
public Class<ActivityCancelPraiseResponse> getResponseClazz() {
	return ActivityCancelPraiseResponse.class;
}

@Override
public String getRestUrl() {
	return "http://api.clubapp.example/v1/activity/cancelPraise";
}
}
