package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 收藏
 */
public class Collect {

	/**
	 * 收藏标识
	 **/
	@SerializedName("collectId")
	private Long collectId;

	/**
	 * 收藏类型
	 **/
	@SerializedName("type")
	private Integer type;

	/**
	 * 收藏内容 (json)
	 **/
	@SerializedName("content")
	private String content;

	/**
	 * 收藏时间
	 **/
	@SerializedName("collectTime")
	private Long collectTime;

	/**
	 * 创建者昵称
	 **/
	@SerializedName("creatorName")
	private String creatorName;

	/**
	 * 创建者头像
	 **/
	@SerializedName("creatorHeadImg")
	private String creatorHeadImg;

	public Long getCollectId() {
		return collectId;
	}

	public Integer getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	public Long getCollectTime() {
		return collectTime;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public String getCreatorHeadImg() {
		return creatorHeadImg;
	}
}
