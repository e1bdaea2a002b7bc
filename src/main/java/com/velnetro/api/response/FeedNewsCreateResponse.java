/*
 * Response object adding a single Long, feedId, mapped by Gson from the JSON key feed_id onto the
 * BaseResponse fields.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

/**
 * 添加商家服务通知Response对象
 */
public class FeedNewsCreateResponse extends BaseResponse {

	/**
	 * 添加的feed标识id
	 */
	@SerializedName(value = "feed_id")
	private Long feedId;

    /**
     * Boxed Long, so a missing feed_id key leaves this null.
     */
    public Long getFeedId() {
        return feedId;
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }
}
