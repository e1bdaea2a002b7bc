/*
 * Gathers fourteen optional values through setters and sends them as string form parameters, with
 * method code 1, to a fixed endpoint whose reply is read as FeedNewsToCreateResponse. It carries
 * the same fields as FeedNewsCreateRequest plus the two Long values fromIid and useSenderId, which
 * are written first. getParams reads the fields only when called, so setters must run before it.
 * Headers and path params come from BaseRequest unchanged.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedNewsToCreateResponse;

import java.util.Map;

public class FeedNewsToCreateRequest extends BaseRequest{
        
	/**
	 * Both Long ids, like every other field, default to null and are then sent as an empty string.
	 */
	private Long fromIid;
	private Long useSenderId;
	private String newsImage;
	private String newsUrl;
	private String newsTitle;
	private String newsDigest;
	private Long belongId;
	private String feedContent;
	private Float lng;
	private Float lat;
	private String phoneType;
	private String source;
	private Boolean isBelongClub;
	private String notifyRoleIds;


	/**
	 * appKey goes to BaseRequest; this class keeps no copy.
	 */
	public FeedNewsToCreateRequest(String appKey) {
		super(appKey);
	}

	public void setIsBelongClub(Boolean isBelongClub) {
		this.isBelongClub = isBelongClub;
	}
	public void setLng(Float lng) {
		this.lng = lng;
	}
	public void setFromIid(Long fromIid) {
		this.fromIid = fromIid;
	}
	public void setNewsImage(String newsImage) {
		this.newsImage = newsImage;
	}
	public void setLat(Float lat) {
		this.lat = lat;
	}
	public void setUseSenderId(Long useSenderId) {
		this.useSenderId = useSenderId;
	}
	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}
	public void setBelongId(Long belongId) {
		this.belongId = belongId;
	}
	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}
	public void setNewsDigest(String newsDigest) {
		this.newsDigest = newsDigest;
	}
	public void setFeedContent(String feedContent) {
		this.feedContent = feedContent;
	}
	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setNotifyRoleIds(String notifyRoleIds) {
		this.notifyRoleIds = notifyRoleIds;
	}

    @Override
	public Map<String, String> getHeaders() {
		return headers;
	}
	
	/**
	 * 1 is POST in Volley's Request.Method numbering.
	 */
	@Override
	public int getMethod() {
		return 1;
	}

	/**
	 * Issues one setParam per field in declaration order and returns the inherited params map.
	 * valueToString handles set fields, and an empty string is written for null ones. So a call
	 * with only fromIid and useSenderId set makes fourteen setParam calls, twelve of them empty.
	 */
	@Override
	public Map<String, String> getParams() {
		if(fromIid != null){
			setParam("fromIid", valueToString(fromIid));
		}else{
			setParam("fromIid", "");
		}
		if(useSenderId != null){
			setParam("useSenderId", valueToString(useSenderId));
		}else{
			setParam("useSenderId", "");
		}
		if(newsImage != null){
			setParam("newsImage", valueToString(newsImage));
		}else{
			setParam("newsImage", "");
		}
		if(newsUrl != null){
			setParam("newsUrl", valueToString(newsUrl));
		}else{
			setParam("newsUrl", "");
		}
		if(newsTitle != null){
			setParam("newsTitle", valueToString(newsTitle));
		}else{
			setParam("newsTitle", "");
		}
		if(newsDigest != null){
			setParam("newsDigest", valueToString(newsDigest));
		}else{
			setParam("newsDigest", "");
		}
		if(belongId != null){
			setParam("belongId", valueToString(belongId));
		}else{
			setParam("belongId", "");
		}
		if(feedContent != null){
			setParam("feedContent", valueToString(feedContent));
		}else{
			setParam("feedContent", "");
		}
		if(lng != null){
			setParam("lng", valueToString(lng));
		}else{
			setParam("lng", "");
		}
		if(lat != null){
			setParam("lat", valueToString(lat));
		}else{
			setParam("lat", "");
		}
		if(phoneType != null){
			setParam("phoneType", valueToString(phoneType));
		}else{
			setParam("phoneType", "");
		}
		if(source != null){
			setParam("source", valueToString(source));
		}else{
			setParam("source", "");
		}
		if(isBelongClub != null){
			setParam("isBelongClub", valueToString(isBelongClub));
		}else{
			setParam("isBelongClub", "");
		}
		if(notifyRoleIds != null){
			setParam("notifyRoleIds", valueToString(notifyRoleIds));
		}else{
			setParam("notifyRoleIds", "");
		}
		return params;
	}

	/**
	 * No placeholders exist in this endpoint, so the inherited path params are returned as is.
	 */
	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}
	
	/**
	 * Matches the type argument that FeedNewsToCreateCall passes to AuthorizedRequest.
	 */
	@Override
	public Class<FeedNewsToCreateResponse> getResponseClazz() {
		return FeedNewsToCreateResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.feedservice.example/v1/feed_news_to/create";
	}
    
}
