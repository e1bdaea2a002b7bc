/*
 * Config for the club-name search, a GET whose four search values go into the path parameters
 * rather than the form parameters. The reply is parsed as ClubNameSearchResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubNameSearchResponse;

import java.util.Map;

/**
 * 冒泡名搜索
 * 冒泡名搜索
 */
public class ClubNameSearchRequest extends BaseRequest {

//当前页数
private Integer pageNo;
//标签
private Long interestId;
//冒泡名
private String clubName;
//每页记录数
private Integer pageSize;

public ClubNameSearchRequest(String absoluteUrl) {
	super(absoluteUrl);
}

public void setPageNo(Integer pageNo){
	
	this.pageNo = pageNo;
}
public void setInterestId(Long interestId){
	
	this.interestId = interestId;
}
public void setClubName(String clubName){
	
	this.clubName = clubName;
}
public void setPageSize(Integer pageSize){
	
	this.pageSize = pageSize;
}
@Override
public Map<String, String> getHeaders() {
	return headers;
}

@Override
public int getMethod() {
	// GET
	return 0;
}

@Override
public Map<String, String> getParams() {
	// Nothing is added here, because for this GET the values travel in the URL.
	return params;
}

@Override
public Map<String, String> getPathParams() {
	// The keys match the {clubName}, {interestId}, {pageNo} and {pageSize} placeholders in
	// getRestUrl. A null field gives an empty value, so each placeholder still has an entry.
	if(clubName!=null){
		setPathParams("clubName", valueToString(clubName));
	}else {
		setPathParams("clubName", "");
	}
	if(interestId!=null){
		setPathParams("interestId", valueToString(interestId));
	}else {
		setPathParams("interestId", "");
	}
	if(pageNo!=null){
		setPathParams("pageNo", valueToString(pageNo));
	}else {
		setPathParams("pageNo", "");
	}
	if(pageSize!=null){
		setPathParams("pageSize", valueToString(pageSize));
	}else {
		setPathParams("pageSize", "");
	}
	return pathParams;
}

@Override
public Class<ClubNameSearchResponse> getResponseClazz() {
	return ClubNameSearchResponse.class;
}

@Override
public String getRestUrl() {
	// ApiRequest.getUrl checks for a trailing "&" and adds no separator of its own when one is
	// already there.
	return "http://api.clubapp.example/v1/club_name/search?clubName={clubName}&interestId={interestId}&pageNo={pageNo}&pageSize={pageSize}&";
}
}
