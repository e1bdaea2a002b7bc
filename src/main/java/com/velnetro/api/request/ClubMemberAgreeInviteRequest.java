/*
 * Config for accepting a club invite. The conversation id, both role ids and the invite code are
 * set through setters and written into the POST form parameters when getParams runs, and the reply
 * is parsed as ClubMemberAgreeInviteResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubMemberAgreeInviteResponse;

import java.util.Map;

/**
 * 同意冒泡邀请
 */
public class ClubMemberAgreeInviteRequest extends BaseRequest {

//会话ID
private Long cid;
//被邀请人baserole ID
private Long toRid;
//邀请码
private String verifyCode;
//邀请人baserole ID
private Long rid;

public ClubMemberAgreeInviteRequest(String absoluteUrl) {
	super(absoluteUrl);
}

public void setCid(Long cid){
	
	this.cid = cid;
}
public void setVerifyCode(String verifyCode){
	
	this.verifyCode = verifyCode;
}
public void setRid(Long rid){
	
	this.rid = rid;
}
public void setToRid(Long toRid){
	
	this.toRid = toRid;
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
	// Every key is always present, with a null field sent as an empty string. AuthorizedRequest
	// reads these params once when the call object is built, so call the setters first.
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
	if(toRid!=null){
		setParam("toRid", valueToString(toRid));
	}else {
		setParam("toRid", "");
	}
	if(verifyCode!=null){
		setParam("verifyCode", valueToString(verifyCode));
	}else {
		setParam("verifyCode", "");
	}
	return params;
}

@Override
public Map<String, String> getPathParams() {
	return pathParams;
}

@Override
public Class<ClubMemberAgreeInviteResponse> getResponseClazz() {
	return ClubMemberAgreeInviteResponse.class;
}

@Override
public String getRestUrl() {
	return "http://api.clubapp.example/v2/club/clubMemberAgreeInvite";
}
}
