/*
 * Builds the form body for creating an activity. Callers fill any of the optional fields through
 * the setters, then getParams copies every field into the inherited params map under its own name.
 * getMethod returns 1, which is Volley's Request.Method.POST, and the class never calls
 * setPathParams, so all data travels in the body and none in the URL. getResponseClazz ties the
 * reply to ActivityCreateResponse, and getRestUrl returns a fixed address with no placeholders.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ActivityCreateResponse;

import java.util.Map;

public class ActivityCreateRequest extends BaseRequest  {
	/**
	 * Every field is a boxed type, so "not set" stays null and is distinct from zero. getParams
	 * sends null as an empty string rather than leaving the key out.
	 */
	private Long iid;
	private Long uid;
	private Long rid;
	private String title;
	private Long startTime;
	private String address;
	private String poster;
	private Integer activityType;
	private String leaderHead;
	private String leaderName;
	private String leaderPhone;
	private Integer leaderSex;
	private Integer number;
	private Double cost;
	private Integer costType;
	private Integer payType;
	private Integer isTop;
	private String introduce;
	private Integer isIdCode;
	private String lng;
	private String lat;
	private String tags;
	private Integer mateNum;
	private Integer mateType;
	
	/**
	 * The pattern is handed unchanged to BaseRequest. getRestUrl below returns its own literal
	 * address rather than reading this value.
	 */
	public ActivityCreateRequest(String resUrlPattern) {
		super(resUrlPattern);
	}

	public void setIid(Long iid) {
		this.iid=iid;
	}
	
	public void setUid(Long uid) {
		this.uid=uid;
	}
	
	public void setRid(Long rid) {
		this.rid=rid;
	}
	
	public void setTitle(String title) {
		this.title=title;
	}
	
	public void setStartTime(Long startTime) {
		this.startTime=startTime;
	}
	
	public void setAddress(String address) {
		this.address=address;
	}
	
	public void setPoster(String poster) {
		this.poster=poster;
	}
	
	public void setActivityType(Integer activityType) {
		this.activityType=activityType;
	}
	
	public void setLeaderHead(String leaderHead) {
		this.leaderHead=leaderHead;
	}
	
	public void setLeaderName(String leaderName) {
		this.leaderName=leaderName;
	}
	
	public void setLeaderPhone(String leaderPhone) {
		this.leaderPhone=leaderPhone;
	}
	
	public void setLeaderSex(Integer leaderSex) {
		this.leaderSex=leaderSex;
	}
	
	public void setNumber(Integer number) {
		this.number=number;
	}
	
	public void setCost(Double cost) {
		this.cost=cost;
	}
	
	public void setCostType(Integer costType) {
		this.costType=costType;
	}
	
	public void setPayType(Integer payType) {
		this.payType=payType;
	}
	
	public void setIsTop(Integer isTop) {
		this.isTop=isTop;
	}
	
	public void setIntroduce(String introduce) {
		this.introduce=introduce;
	}
	
	public void setIsIdCode(Integer isIdCode) {
		this.isIdCode=isIdCode;
	}
	
	public void setLng(String lng) {
		this.lng=lng;
	}
	
	public void setLat(String lat) {
		this.lat=lat;
	}
	
	public void setTags(String tags) {
		this.tags=tags;
	}
	
	public void setMateNum(Integer mateNum) {
		this.mateNum=mateNum;
	}
	
	public void setMateType(Integer mateType) {
		this.mateType=mateType;
	}
	
	
	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		// 1 is Volley's Request.Method.POST, which fits sending the fields through getParams as a
		// body.
		return 1;
	}

	/**
	 * Writes all 24 keys on every call, so the key set never depends on which setters were used. A
	 * field set to 0 goes through valueToString, while a field never set goes in as an empty
	 * string. For example, with only title set, "title" carries valueToString(title) and the other
	 * 23 keys carry "".
	 */
	@Override
	public Map<String, String> getParams() {
	
	if(iid!=null){
			setParam("iid",valueToString(iid));
		}else{
				setParam("iid","");
			}
	if(uid!=null){
			setParam("uid",valueToString(uid));
		}else{
				setParam("uid","");
			}
	if(rid!=null){
			setParam("rid",valueToString(rid));
		}else{
				setParam("rid","");
			}
	if(title!=null){
			setParam("title",valueToString(title));
		}else{
				setParam("title","");
			}
	if(startTime!=null){
			setParam("startTime",valueToString(startTime));
		}else{
				setParam("startTime","");
			}
	if(address!=null){
			setParam("address",valueToString(address));
		}else{
				setParam("address","");
			}
	if(poster!=null){
			setParam("poster",valueToString(poster));
		}else{
				setParam("poster","");
			}
	if(activityType!=null){
			setParam("activityType",valueToString(activityType));
		}else{
				setParam("activityType","");
			}
	if(leaderHead!=null){
			setParam("leaderHead",valueToString(leaderHead));
		}else{
				setParam("leaderHead","");
			}
	if(leaderName!=null){
			setParam("leaderName",valueToString(leaderName));
		}else{
				setParam("leaderName","");
			}
	if(leaderPhone!=null){
			setParam("leaderPhone",valueToString(leaderPhone));
		}else{
				setParam("leaderPhone","");
			}
	if(leaderSex!=null){
			setParam("leaderSex",valueToString(leaderSex));
		}else{
				setParam("leaderSex","");
			}
	if(number!=null){
			setParam("number",valueToString(number));
		}else{
				setParam("number","");
			}
	if(cost!=null){
			// cost is a Double and goes through valueToString like the integer fields. No rounding
			// or currency formatting is applied here.
			setParam("cost",valueToString(cost));
		}else{
				setParam("cost","");
			}
	if(costType!=null){
			setParam("costType",valueToString(costType));
		}else{
				setParam("costType","");
			}
	if(payType!=null){
			setParam("payType",valueToString(payType));
		}else{
				setParam("payType","");
			}
	if(isTop!=null){
			setParam("isTop",valueToString(isTop));
		}else{
				setParam("isTop","");
			}
	if(introduce!=null){
			setParam("introduce",valueToString(introduce));
		}else{
				setParam("introduce","");
			}
	if(isIdCode!=null){
			setParam("isIdCode",valueToString(isIdCode));
		}else{
				setParam("isIdCode","");
			}
	// lng and lat are held as strings and are passed on as given, with no numeric parsing or range
	// check in this class.
	if(lng!=null){
			setParam("lng",valueToString(lng));
		}else{
				setParam("lng","");
			}
	if(lat!=null){
			setParam("lat",valueToString(lat));
		}else{
				setParam("lat","");
			}
	if(tags!=null){
			setParam("tags",valueToString(tags));
		}else{
				setParam("tags","");
			}
	if(mateNum!=null){
			setParam("mateNum",valueToString(mateNum));
		}else{
				setParam("mateNum","");
			}
	if(mateType!=null){
			setParam("mateType",valueToString(mateType));
		}else{
				setParam("mateType","");
			}
		// Returns the inherited params map that the setParam calls above have just filled.
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		// This class never calls setPathParams, because getRestUrl has no placeholders to fill.
		return pathParams;
	}

	@Override
	public Class<ActivityCreateResponse> getResponseClazz() {
		return ActivityCreateResponse.class;
	}

	@Override
	public String getRestUrl() {
		// The address is fixed, with no {name} placeholders, so no path parameters are needed.
		return "http://api.service.example/v1/activity/create";
	}
	

}
