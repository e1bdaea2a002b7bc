/*
 * Collects eleven optional values through setters and renders them as string form parameters for a
 * request with method code 1 to a fixed endpoint, reading the reply as FeedVideoCreateResponse.
 * Fields are read only when getParams runs, so setters belong before that call. Headers and path
 * params come back from BaseRequest untouched.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedVideoCreateResponse;

import java.util.Map;

public class FeedVideoCreateRequest extends BaseRequest{
        
	/**
	 * Each field begins null; a null one, duration included, is sent as an empty string.
	 */
	private String videoImage;
	private String videoUrl;
	private Integer duration;
	private Long belongId;
	private String feedContent;
	private Float lng;
	private Float lat;
	private String phoneType;
	private String source;
	private Boolean isBelongClub;
	private String notifyRoleIds;

	public FeedVideoCreateRequest(String appKey) {
		super(appKey);
	}

	/**
	 * Returns videoImage as stored, null until setVideoImage is called; no other field has a read
	 * accessor.
	 */
	public String getVideoImage() {
		return videoImage;
	}

	public void setIsBelongClub(Boolean isBelongClub) {
		this.isBelongClub = isBelongClub;
	}
	public void setLng(Float lng) {
		this.lng = lng;
	}
	public void setDuration(Integer duration) {
		this.duration = duration;
	}
	public void setBelongId(Long belongId) {
		this.belongId = belongId;
	}
	public void setVideoImage(String videoImage) {
		this.videoImage = videoImage;
	}
	public void setLat(Float lat) {
		this.lat = lat;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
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
	 * 1 is the POST value in Volley's Request.Method.
	 */
	@Override
	public int getMethod() {
		return 1;
	}

	/**
	 * Makes one setParam call per field in declaration order, then returns the inherited params
	 * map. valueToString converts set fields and null ones become an empty string. Setting just
	 * videoUrl and duration leaves nine of the eleven calls empty.
	 */
	@Override
	public Map<String, String> getParams() {
		if(videoImage != null){
			setParam("videoImage", valueToString(videoImage));
		}else{
			setParam("videoImage", "");
		}
		if(videoUrl != null){
			setParam("videoUrl", valueToString(videoUrl));
		}else{
			setParam("videoUrl", "");
		}
		if(duration != null){
			setParam("duration", valueToString(duration));
		}else{
			setParam("duration", "");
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
	 * No placeholders appear in the endpoint, so nothing is added to path params.
	 */
	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}
	
	/**
	 * Names the class the reply is read into.
	 */
	@Override
	public Class<FeedVideoCreateResponse> getResponseClazz() {
		return FeedVideoCreateResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.feedservice.example/v1/feed_video/create";
	}
    
}
