/*
 * Collects the applicant rid, the club cid and the verifyCode for accepting a membership
 * application, and turns them into form parameters for a POST to a fixed endpoint. The setters
 * only store values. getParams copies all three into the inherited params map each time it runs,
 * so a value set after one call shows up only on the next call. Headers and path parameters come
 * unchanged from BaseRequest, and the reply is parsed as ClubsMembersAcceptResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ClubsMembersAcceptResponse;

import java.util.Map;

/**
 * Club通知对通过成员申请请求
 * 审核通过成员申请
 * 
 */

public class ClubsMembersAcceptRequest extends BaseRequest {

	/**申请者的用户Id*/
	private Long rid;
	/**申请时填写的审核码*/
	private String verifyCode;
	/**所在的社团id*/
	private Long cid;

	/**
	 * Set the value of 申请者的用户Id
	 * 
	 * @param rid 申请者的用户Id
	 */
	public void setRid(Long rid) {
		this.rid = rid;
	}
	/**
	 * Set the value of 申请时填写的审核码
	 * 
	 * @param verifyCode 申请时填写的审核码
	 */
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	/**
	 * Set the value of 所在的社团id
	 * 
	 * @param cid 所在的社团id
	 */
	public void setCid(Long cid) {
		this.cid = cid;
	}
	
	
	public ClubsMembersAcceptRequest(String token) {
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
	@Override
	public Map<String, String> getParams() {
		// Each key is written on every call, and an unset field is sent with an empty value
		// instead of being left out. For example, with only rid set, the map gets rid from
		// valueToString plus empty cid and verifyCode.
		if (this.rid != null) {
			setParam("rid" , valueToString(this.rid));
		}else {
			setParam("rid" , "");
		}
		if (this.cid != null) {
			setParam("cid" , valueToString(this.cid));
		}else {
			setParam("cid" , "");
		}
		if (this.verifyCode != null) {
			setParam("verifyCode" , valueToString(this.verifyCode));
		}else {
			setParam("verifyCode" , "");
		}
		return params;
	}
	@Override
	public Map<String, String> getPathParams() {return pathParams;
	}
	@Override
	public Class<ClubsMembersAcceptResponse> getResponseClazz() {
		return ClubsMembersAcceptResponse.class;
	}
	@Override
	public String getRestUrl() {
		return "http://api.clubs.example/v1/clubs/members/accept";
	}
	
	
}
