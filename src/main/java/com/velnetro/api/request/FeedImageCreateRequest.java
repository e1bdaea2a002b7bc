/*
 * Builds form parameters for a request with method code 1 from nine optional values set through
 * setters, and sends them to a fixed endpoint with FeedImageCreateResponse as the reply type.
 * getParams reads the fields when it runs, so setters must be called before it. Headers and path
 * params come back from BaseRequest unchanged.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedImageCreateResponse;

import java.util.Map;

public class FeedImageCreateRequest extends BaseRequest{
        
	/**
	 * Each field may remain null; getParams turns a null into an empty string rather than omitting
	 * the key.
	 */
	private String images;
	private Long belongId;
	private String feedContent;
	private Float lng;
	private Float lat;
	private String phoneType;
	private String source;
	private Boolean isBelongClub;
	private String notifyRoleIds;


	public FeedImageCreateRequest(String appKey) {
		super(appKey);
	}

	public void setIsBelongClub(Boolean isBelongClub) {
		this.isBelongClub = isBelongClub;
	}
	public void setLng(Float lng) {
		this.lng = lng;
	}
	public void setBelongId(Long belongId) {
		this.belongId = belongId;
	}
	public void setImages(String images) {
		this.images = images;
	}
	public void setLat(Float lat) {
		this.lat = lat;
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
	 * Method code 1 is POST in Volley's Request.Method numbering.
	 */
	@Override
	public int getMethod() {
		return 1;
	}

	/**
	 * Calls setParam once per field in declaration order, with valueToString for set fields and an
	 * empty string for null ones. If only images and belongId were set, seven of the nine calls
	 * pass an empty string.
	 */
	@Override
	public Map<String, String> getParams() {
		if(images != null){
			setParam("images", valueToString(images));
		}else{
			setParam("images", "");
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
	 * No placeholders appear in the endpoint, so the path params are returned as inherited.
	 */
	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}
	
	@Override
	public Class<FeedImageCreateResponse> getResponseClazz() {
		return FeedImageCreateResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.feedservice.example/v1/feed_image/create";
	}
    
}
