/*
 * Describes a GET-coded club list query for a role. The home-page flag, row count, role id and
 * timestamp are all carried in the URL template: getPathParams fills one entry per placeholder,
 * and getParams adds nothing. Results are typed as RolesClubListResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RolesClubListResponse;

import java.util.Map;

public class RolesClubListRequest extends BaseRequest{

	public RolesClubListRequest(String apiKey) {
		super(apiKey);
	}

	private Boolean isHomePage;
	private Integer number;
	private Long rid;
	private Long queryTimestamp;
	/**
	 * 是否是首页
	 */
	public void setIsHomePage(Boolean isHomePage){
		this.isHomePage=isHomePage;
	}
	/**
	 * 请求条数
	 */
	public void setNumber(Integer number){
		this.number=number;
	}
	/**
	 * 角色ID
	 */
	public void setRid(Long rid){
		this.rid=rid;
	}
	/**
	 * 查询的时间戳
	 */
	public void setQueryTimestamp(Long queryTimestamp){
		this.queryTimestamp=queryTimestamp;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}
	@Override
	public int getMethod() {
		return 0;
	}

	@Override
	public Map<String, String> getParams(){
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		// isHomePage is a Boolean, so valueToString receives the Boolean object itself. Null is
		// written as an empty string, as with every other field here.
		if(isHomePage!=null){
			setPathParams("isHomePage", valueToString(isHomePage));
		}else{
			setPathParams("isHomePage", "");
		}
		if(rid!=null){
			setPathParams("rid", valueToString(rid));
		}else{
			setPathParams("rid", "");
		}
		if(number!=null){
			setPathParams("number", valueToString(number));
		}else{
			setPathParams("number", "");
		}
		// queryTimestamp is a Long passed as it is; no unit change or conversion is applied in
		// this class before valueToString.
		if(queryTimestamp!=null){
			setPathParams("queryTimestamp", valueToString(queryTimestamp));
		}else{
			setPathParams("queryTimestamp", "");
		}
		return pathParams;
	}

	@Override
	public Class<RolesClubListResponse> getResponseClazz() {
		return RolesClubListResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://server.example/v1/roles/club/list?isHomePage={isHomePage}&rid={rid}&number={number}&queryTimestamp={queryTimestamp}&";
    }
}
