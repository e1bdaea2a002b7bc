/*
 * Collects fourteen optional values through setters and turns them into string form parameters for
 * a request with method code 1 sent to a fixed endpoint. getParams reads the fields at the moment
 * it runs, so every setter must be called before it. Headers and path params pass through from
 * BaseRequest unchanged, and getResponseClazz names the type the reply is read into.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedCardCreateResponse;

import java.util.Map;

public class FeedCardCreateRequest extends BaseRequest{
        
	/**
	 * All fields start null and none is required here; a null field is still sent as an empty
	 * string instead of having its key dropped.
	 */
	private Integer type;
	private String title;
	private String image;
	private String click;
	private String descr;
	private String url;
	private Long belongId;
	private String feedContent;
	private Float lng;
	private Float lat;
	private String phoneType;
	private String source;
	private Boolean isBelongClub;
	private String notifyRoleIds;


	/**
	 * The appKey is handed straight to BaseRequest; this class never reads it again.
	 */
	public FeedCardCreateRequest(String appKey) {
		super(appKey);
	}

	public void setIsBelongClub(Boolean isBelongClub) {
		this.isBelongClub = isBelongClub;
	}
	public void setLng(Float lng) {
		this.lng = lng;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public void setBelongId(Long belongId) {
		this.belongId = belongId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setLat(Float lat) {
		this.lat = lat;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setClick(String click) {
		this.click = click;
	}
	public void setDescr(String descr) {
		this.descr = descr;
	}
	public void setUrl(String url) {
		this.url = url;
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

    /**
     * Returns the inherited headers map as it stands; no header is added in this class.
     */
    @Override
	public Map<String, String> getHeaders() {
		return headers;
	}
	
	/**
	 * 1 is the value Volley's Request.Method gives POST.
	 */
	@Override
	public int getMethod() {
		return 1;
	}

	/**
	 * Makes one setParam call per field, in declaration order, then returns the inherited params
	 * map. A set field goes through valueToString and a null one is written as an empty string. So
	 * a request where only title and feedContent were set still makes fourteen calls, twelve of
	 * them with an empty string.
	 */
	@Override
	public Map<String, String> getParams() {
		if(type != null){
			setParam("type", valueToString(type));
		}else{
			setParam("type", "");
		}
		if(title != null){
			setParam("title", valueToString(title));
		}else{
			setParam("title", "");
		}
		if(image != null){
			setParam("image", valueToString(image));
		}else{
			setParam("image", "");
		}
		if(click != null){
			setParam("click", valueToString(click));
		}else{
			setParam("click", "");
		}
		if(descr != null){
			setParam("descr", valueToString(descr));
		}else{
			setParam("descr", "");
		}
		if(url != null){
			setParam("url", valueToString(url));
		}else{
			setParam("url", "");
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
	 * The endpoint has no placeholders, so nothing is added to the inherited path params.
	 */
	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}
	
	@Override
	public Class<FeedCardCreateResponse> getResponseClazz() {
		return FeedCardCreateResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.feedservice.example/v1/feed_card/create";
	}
    
}
