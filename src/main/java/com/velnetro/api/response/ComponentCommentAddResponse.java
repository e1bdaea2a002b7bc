package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

/**
 * 发表评论
 */
public class ComponentCommentAddResponse extends BaseResponse {

	/**
	 * 评论标识
	 **/
	@SerializedName("id")
	private Long id;

	/**
	 * 评论时间
	 **/
	@SerializedName("timestamp")
	private Long timestamp;

	public Long getId() {
		return id;
	}

	public Long getTimestamp() {
		return timestamp;
	}
}
