package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 角色头像
 */
public class Avatar {

	/**
	 * 角色标识
	 **/
	@SerializedName("id")
	private Long id;

	/**
	 * 通行证标识
	 **/
	@SerializedName("uid")
	private Long uid;

	/**
	 * 兴趣标识
	 **/
	@SerializedName("interestId")
	private Long interestId;

	/**
	 * 昵称
	 **/
	@SerializedName("nickname")
	private String nickname;

	/**
	 * 头像
	 **/
	@SerializedName("imgPath")
	private String imgPath;

	public Long getId() {
		return id;
	}

	public Long getUid() {
		return uid;
	}

	public Long getInterestId() {
		return interestId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getImgPath() {
		return imgPath;
	}
}
