package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Feed;

import java.util.List;

/**
 * 俱乐部动态
 */
public class FeedsClubTimelineResponse extends BaseResponse {

	/**
	 * 动态列表
	 **/
	@SerializedName("feeds")
	private List<Feed> feeds;

	public List<Feed> getFeeds() {
		return feeds;
	}
}
