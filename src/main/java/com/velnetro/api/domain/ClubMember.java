package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 俱乐部成员
 */
public class ClubMember {

	/**
	 * 成员角色
	 **/
	@SerializedName("role")
	private UserRole role;

	/**
	 * 俱乐部身份
	 **/
	@SerializedName("clubRole")
	private Integer clubRole;

	/**
	 * 加入时间
	 **/
	@SerializedName("addTime")
	private Long addTime;

	public UserRole getRole() {
		return role;
	}

	public Integer getClubRole() {
		return clubRole;
	}

	public Long getAddTime() {
		return addTime;
	}
}
