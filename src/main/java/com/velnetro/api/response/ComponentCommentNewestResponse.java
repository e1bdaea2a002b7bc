package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Comment;

import java.util.List;

/**
 * 获取最新评论
 */
public class ComponentCommentNewestResponse extends BaseResponse {

	/**
	 * 评论列表
	 **/
	@SerializedName("comments")
	private List<Comment> comments;

	public List<Comment> getComments() {
		return comments;
	}
}
