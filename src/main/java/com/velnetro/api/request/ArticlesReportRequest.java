/*
 * Config for the article report endpoint. The article id, interest id and type code set through
 * setters are written into the POST form parameters when getParams runs, and the reply is parsed
 * as ArticlesReportResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ArticlesReportResponse;

import java.util.Map;

/**
 * 兴趣投诉举报
 * 对兴趣进行投诉与举报
 */
public class ArticlesReportRequest extends BaseRequest {

//标签ID
private Long interestId;
//文章id
private String aid;
//类型 1:广告 2:政治敏感 3:淫秽色情 4:反动破坏 5:违法犯罪 6:恶意攻击 7:侵犯权益 8:低俗有害 9:编号类2维码 10:狗血剧情 11:标题夸张 0:其他
private Integer type;

public ArticlesReportRequest(String absoluteUrl) {
	super(absoluteUrl);
}

public void setType(Integer type){
	
	this.type = type;
}
public void setInterestId(Long interestId){
	
	this.interestId = interestId;
}
public void setAid(String aid){
	
	this.aid = aid;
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
	// Each field is sent even when unset, as an empty string. Fill them before the call is built,
	// since AuthorizedRequest reads this map only once.
	if(aid!=null){
		setParam("aid", valueToString(aid));
	}else {
		setParam("aid", "");
	}
	if(interestId!=null){
		setParam("interestId", valueToString(interestId));
	}else {
		setParam("interestId", "");
	}
	if(type!=null){
		setParam("type", valueToString(type));
	}else {
		setParam("type", "");
	}
	return params;
}

@Override
public Map<String, String> getPathParams() {
	return pathParams;
}

@Override
public Class<ArticlesReportResponse> getResponseClazz() {
	return ArticlesReportResponse.class;
}

@Override
public String getRestUrl() {
	return "http://api.clubapp.example/v1/articles/report";
}
}
