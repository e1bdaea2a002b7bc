/*
 * One page of comments: Gson builds a list of FeedComment from the comments array and reads
 * has_next into hasNext.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.FeedComment;

import java.util.List;

/**
 * 评论列表Response对象
 */
public class FeedsCommentsListResponse extends BaseResponse {

	/**
	 * 评论回复列表
	 */
	@SerializedName(value = "comments")
	private List<FeedComment> comments;
	/**
	 * 是否有下一页
	 */
	@SerializedName(value = "has_next")
	private Boolean hasNext;

    /**
     * Returns the list Gson built, not a copy, or null when the comments key is absent.
     */
    public List<FeedComment> getComments() {
        return comments;
    }

    /**
     * Boxed Boolean; Boolean.TRUE.equals(...) treats a missing has_next as false.
     */
    public Boolean getHasNext() {
        return hasNext;
    }

    public void setComments(List<FeedComment> comments) {
        this.comments = comments;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }
}
