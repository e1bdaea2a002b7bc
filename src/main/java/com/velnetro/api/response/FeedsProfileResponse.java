package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Feed;

/**
 * 获取动态详情
 */
public class FeedsProfileResponse extends BaseResponse {

	/**
	 * 动态
	 **/
	@SerializedName("feed")
	private Feed feed;

	public Feed getFeed() {
		return feed;
	}
}
