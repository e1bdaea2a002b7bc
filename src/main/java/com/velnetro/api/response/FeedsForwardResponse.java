/*
 * Response object whose only own value, feedId, Gson fills from the JSON key feed_id.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

/**
 * 添加转发Response对象
 */
public class FeedsForwardResponse extends BaseResponse {

	/**
	 * 添加转发的动态id
	 */
	@SerializedName(value = "feed_id")
	private Long feedId;

    /**
     * Null when the reply had no feed_id key.
     */
    public Long getFeedId() {
        return feedId;
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }
}
