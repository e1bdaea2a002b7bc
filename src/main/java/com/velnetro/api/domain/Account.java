package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 用户账号
 */
public class Account {

	/**
	 * 账号类型 1~4
	 **/
	@SerializedName("accountType")
	private String accountType;

	/**
	 * 登录名 (手机号或邮箱)
	 **/
	@SerializedName("loginName")
	private String loginName;

	public String getAccountType() {
		return accountType;
	}

	public String getLoginName() {
		return loginName;
	}
}
