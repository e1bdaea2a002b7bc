package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 兴趣菜单项
 */
public class InterestMenuItem {

	/**
	 * 菜单类型
	 **/
	@SerializedName("type")
	private Integer type;

	/**
	 * 菜单标题
	 **/
	@SerializedName("title")
	private String title;

	public Integer getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}
}
