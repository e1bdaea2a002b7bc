package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 信鸽
 */
public class Pigeon {

	/**
	 * 信鸽标识
	 **/
	@SerializedName("id")
	private Long id;

	/**
	 * 信鸽内容
	 **/
	@SerializedName("content")
	private String content;

	/**
	 * 更新时间
	 **/
	@SerializedName("updateTime")
	private Long updateTime;

	/**
	 * 失效时间
	 **/
	@SerializedName("invalidTime")
	private Long invalidTime;

	public Long getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public Long getUpdateTime() {
		return updateTime;
	}

	public Long getInvalidTime() {
		return invalidTime;
	}
}
