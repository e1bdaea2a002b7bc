/*
 * Describes a GET-coded, paged search of roles by nickname within an interest. nickname,
 * interestId, pageNo and pageSize are all supplied through getPathParams to match the four slots
 * of the URL template. No form parameters are added, and the result class is
 * RolesNicknameSearchResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.RolesNicknameSearchResponse;

import java.util.Map;

public class RolesNicknameSearchRequest extends BaseRequest{

	public RolesNicknameSearchRequest(String apiKey) {
		super(apiKey);
	}

	private Integer pageSize;
	private Integer pageNo;
	private Long interestId;
	private String nickname;
	/**
	 * 分页页码
	 */
	public void setPageNo(Integer pageNo){
		this.pageNo=pageNo;
	}
	/**
	 * 兴趣ID
	 */
	public void setInterestId(Long interestId){
		this.interestId=interestId;
	}
	/**
	 * 角色名称
	 */
	public void setNickname(String nickname){
		this.nickname=nickname;
	}
	/**
	 * 分页条数
	 */
	public void setPageSize(Integer pageSize){
		this.pageSize=pageSize;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}
	@Override
	public int getMethod() {
		// 0 is GET in Volley's Request.Method codes.
		return 0;
	}

	@Override
	public Map<String, String> getParams(){
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		// Every slot gets an entry. With nickname set and paging left null, pageNo and pageSize
		// map to empty strings, since this class picks no default page or size.
		if(nickname!=null){
			setPathParams("nickname", valueToString(nickname));
		}else{
			setPathParams("nickname", "");
		}
		if(interestId!=null){
			setPathParams("interestId", valueToString(interestId));
		}else{
			setPathParams("interestId", "");
		}
		if(pageNo!=null){
			setPathParams("pageNo", valueToString(pageNo));
		}else{
			setPathParams("pageNo", "");
		}
		if(pageSize!=null){
			setPathParams("pageSize", valueToString(pageSize));
		}else{
			setPathParams("pageSize", "");
		}
		return pathParams;
	}

	@Override
	public Class<RolesNicknameSearchResponse> getResponseClazz() {
		return RolesNicknameSearchResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://server.example/v1/roles_nickname/search?nickname={nickname}&interestId={interestId}&pageNo={pageNo}&pageSize={pageSize}&";
    }
}
