package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubsUpdateLocationResponse;

import java.util.Map;

/**
 * 异步更新经纬度位置
 * 更新经纬度信息
 * 
 */

public class ClubsUpdateLocationRequest extends BaseRequest {

	/**经度*/
	private Float lng;
	/**社团id*/
	private Long cid;
	/**纬度*/
	private Float lat;
	/**地址*/
	private String loc;

	/**
	 * Set the value of 经度
	 * 
	 * @param lng 经度
	 */
	public void setLng(Float lng) {
		this.lng = lng;
	}
	/**
	 * Set the value of 社团id
	 * 
	 * @param cid 社团id
	 */
	public void setCid(Long cid) {
		this.cid = cid;
	}
	/**
	 * Set the value of 纬度
	 * 
	 * @param lat 纬度
	 */
	public void setLat(Float lat) {
		this.lat = lat;
	}
	/**
	 * Set the value of 地址
	 * 
	 * @param loc 地址
	 */
	public void setLoc(String loc) {
		this.loc = loc;
	}
	
	
	/**
	 * Set the fields before getParams runs, because it reads them at call time.
	 */
	public ClubsUpdateLocationRequest(String token) {
		super(token);
	}
	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}
	@Override
	public int getMethod() {
		return 1; // POST
	}
	/**
	 * All four keys are always sent, and null fields become empty strings.
	 */
	@Override
	public Map<String, String> getParams() {
		if (this.cid != null) {
			setParam("cid" , valueToString(this.cid));
		}else {
			setParam("cid" , "");
		}
		// lng and lat are Float, which holds about seven significant digits. 116.3974 fits, but
		// digits beyond that are lost before valueToString turns the value into text.
		if (this.lng != null) {
			setParam("lng" , valueToString(this.lng));
		}else {
			setParam("lng" , "");
		}
		if (this.lat != null) {
			setParam("lat" , valueToString(this.lat));
		}else {
			setParam("lat" , "");
		}
		if (this.loc != null) {
			setParam("loc" , valueToString(this.loc));
		}else {
			setParam("loc" , "");
		}
		return params;
	}
	@Override
	public Map<String, String> getPathParams() {return pathParams;
	}
	@Override
	public Class<ClubsUpdateLocationResponse> getResponseClazz() {
		return ClubsUpdateLocationResponse.class;
	}
	@Override
	public String getRestUrl() {
		return "http://api.clubs.example/v1/clubs/update_location";
	}
	
	
}
