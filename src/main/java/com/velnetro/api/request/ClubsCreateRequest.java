/*
 * Config for creating a club. Name, cover image path, coordinates, description, announcement,
 * interest id and notice image are sent as POST form parameters, and the reply is parsed as
 * ClubsCreateResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubsCreateResponse;

import java.util.Map;

/**
 * 创建冒泡
 * 创建冒泡
 */
public class ClubsCreateRequest extends BaseRequest {

//冒泡名
private String clubName;
//冒泡封面图片路径
private String imgPath;
//创建时经度
private Float lng;
//创建时纬度
private Float lat;
//冒泡说明
private String clubDesc;
//公告
private String announcement;
//标签
private Long interestId;
//通告图
private String noticeImg;

public ClubsCreateRequest(String absoluteUrl) {
	super(absoluteUrl);
}

public void setLng(Float lng){
	
	this.lng = lng;
}
public void setInterestId(Long interestId){
	
	this.interestId = interestId;
}
public void setClubName(String clubName){
	
	this.clubName = clubName;
}
public void setLat(Float lat){
	
	this.lat = lat;
}
public void setImgPath(String imgPath){
	
	this.imgPath = imgPath;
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
	// All eight keys are always sent, with null fields as empty strings. AuthorizedRequest reads
	// this map once when the call object is built, so fill the fields first.
	if(clubName!=null){
		setParam("clubName", valueToString(clubName));
	}else {
		setParam("clubName", "");
	}
	if(imgPath!=null){
		setParam("imgPath", valueToString(imgPath));
	}else {
		setParam("imgPath", "");
	}
	// The Float coordinates go through valueToString like the other fields. An unset position is
	// sent as empty lng and lat values rather than 0.
	if(lng!=null){
		setParam("lng", valueToString(lng));
	}else {
		setParam("lng", "");
	}
	if(lat!=null){
		setParam("lat", valueToString(lat));
	}else {
		setParam("lat", "");
	}
	if(clubDesc!=null){
		setParam("clubDesc", valueToString(clubDesc));
	}else {
		setParam("clubDesc", "");
	}
	if(announcement!=null){
		setParam("announcement", valueToString(announcement));
	}else {
		setParam("announcement", "");
	}
	if(interestId!=null){
		setParam("interestId", valueToString(interestId));
	}else {
		setParam("interestId", "");
	}
	if(noticeImg!=null){
		setParam("noticeImg", valueToString(noticeImg));
	}else {
		setParam("noticeImg", "");
	}
	return params;
}

@Override
public Map<String, String> getPathParams() {
	return pathParams;
}

@Override
public Class<ClubsCreateResponse> getResponseClazz() {
	return ClubsCreateResponse.class;
}

@Override
public String getRestUrl() {
	return "http://api.clubapp.example/v1/clubs/create";
}
}
