/*
 * Response object whose only own field is feedId, which Gson fills from the JSON key feed_id; all
 * other fields come from BaseResponse.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

/**
 * 卡券信息添加返回对象
 */
public class FeedCardCreateResponse extends BaseResponse {

	/**
	 * 添加的feed标识id
	 */
	@SerializedName(value = "feed_id")
	private Long feedId;

    /**
     * Returns null when the reply carried no feed_id key.
     */
    public Long getFeedId() {
        return feedId;
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }
}
