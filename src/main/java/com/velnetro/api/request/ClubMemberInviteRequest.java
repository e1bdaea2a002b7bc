/*
 * Config for inviting users to a club. The club id, the inviter's role id and the invitee id
 * string are written into the POST form parameters when getParams runs, and the reply is parsed as
 * ClubMemberInviteResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubMemberInviteResponse;

import java.util.Map;

/**
 * 邀请用户加入冒泡
 * 邀请用户加入冒泡
 */
public class ClubMemberInviteRequest extends BaseRequest {

//冒泡Id
private Long cid;
//被邀请人ID，多个用英文逗号隔开
private String toRidString;
//邀请人baserole ID
private Long rid;

public ClubMemberInviteRequest(String absoluteUrl) {
	super(absoluteUrl);
}

public void setCid(Long cid){
	
	this.cid = cid;
}
public void setToRidString(String toRidString){
	
	this.toRidString = toRidString;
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
	// The id string is passed through as given, and null becomes an empty string. Set everything
	// before the call is built, because AuthorizedRequest reads this map once.
	if(toRidString!=null){
		setParam("toRidString", valueToString(toRidString));
	}else {
		setParam("toRidString", "");
	}
	if(cid!=null){
		setParam("cid", valueToString(cid));
	}else {
		setParam("cid", "");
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
public Class<ClubMemberInviteResponse> getResponseClazz() {
	return ClubMemberInviteResponse.class;
}

@Override
public String getRestUrl() {
	return "http://api.clubapp.example/v2/club/clubMemberInvite";
}
}
