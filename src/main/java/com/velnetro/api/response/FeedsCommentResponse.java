/*
 * Response object holding two values Gson reads from the reply: comment_id into commentId and
 * count into count.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

/**
 * 添加评论Response对象
 */
public class FeedsCommentResponse extends BaseResponse {

	/**
	 * 添加的评论id
	 */
	@SerializedName(value = "comment_id")
	private Long commentId;
	/**
	 * 总数
	 */
	@SerializedName(value = "count")
	private Integer count;

    public Long getCommentId() {
        return commentId;
    }

    /**
     * Null when count is missing, so unbox only after a null check.
     */
    public Integer getCount() {
        return count;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
