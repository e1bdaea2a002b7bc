package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubsMembersResponse;

import java.util.Map;

/**
 * 获取社团成员明细
 * 获取社团成员明细
 * 
 */

public class ClubsMembersQueryRequest extends BaseRequest {

	/**角色*/
	private Integer clubRole;
	/**所在的社团id*/
	private Long cid;
	/**搜索关键字*/
	private String roleNickname;
	/**限制条数*/
	private Integer number;
	/**查询时间戳*/
	private Long queryTimestamp;

	/**
	 * Set the value of 角色
	 * 
	 * @param clubRole 角色
	 */
	public void setClubRole(Integer clubRole) {
		this.clubRole = clubRole;
	}
	/**
	 * Set the value of 所在的社团id
	 * 
	 * @param cid 所在的社团id
	 */
	public void setCid(Long cid) {
		this.cid = cid;
	}
	/**
	 * Set the value of 搜索关键字
	 * 
	 * @param roleNickname 搜索关键字
	 */
	public void setRoleNickname(String roleNickname) {
		this.roleNickname = roleNickname;
	}
	/**
	 * Set the value of 限制条数
	 * 
	 * @param number 限制条数
	 */
	public void setNumber(Integer number) {
		this.number = number;
	}
	/**
	 * Set the value of 查询时间戳
	 * 
	 * @param queryTimestamp 查询时间戳
	 */
	public void setQueryTimestamp(Long queryTimestamp) {
		this.queryTimestamp = queryTimestamp;
	}
	
	
	/**
	 * Set the filters before getPathParams runs, because it reads the fields at call time.
	 */
	public ClubsMembersQueryRequest(String token) {
		super(token);
	}
	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}
	/**
	 * 0 matches Volley's Request.Method.GET. getParams stays untouched, and every filter goes
	 * through getPathParams into the URL instead.
	 */
	@Override
	public int getMethod() {
		return 0; // GET
	}
	@Override
	public Map<String, String> getParams() {return params;
	}
	/**
	 * Each key matches a {name} placeholder in getRestUrl. A null field fills its slot with an
	 * empty string, so with only cid set, the other four keys map to "".
	 */
	@Override
	public Map<String, String> getPathParams() {
		if (this.cid != null) {
			setPathParams("cid" , valueToString(this.cid));
		}else {
			setPathParams("cid" , "");
		}
		if (this.clubRole != null) {
			setPathParams("clubRole" , valueToString(this.clubRole));
		}else {
			setPathParams("clubRole" , "");
		}
		if (this.roleNickname != null) {
			setPathParams("roleNickname" , valueToString(this.roleNickname));
		}else {
			setPathParams("roleNickname" , "");
		}
		if (this.number != null) {
			setPathParams("number" , valueToString(this.number));
		}else {
			setPathParams("number" , "");
		}
		if (this.queryTimestamp != null) {
			setPathParams("queryTimestamp" , valueToString(this.queryTimestamp));
		}else {
			setPathParams("queryTimestamp" , "");
		}
		return pathParams;
	}
	@Override
	public Class<ClubsMembersResponse> getResponseClazz() {
		return ClubsMembersResponse.class;
	}
	@Override
	public String getRestUrl() {
		// The template ends with a trailing "&". Renaming a placeholder here needs the same rename
		// of its key in getPathParams.
		return "http://api.clubs.example/v1/clubs/members?cid={cid}&clubRole={clubRole}&roleNickname={roleNickname}&number={number}&queryTimestamp={queryTimestamp}&";
	}
	
	
}
