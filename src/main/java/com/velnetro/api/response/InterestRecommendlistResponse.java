package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Interest;

import java.util.List;

/**
 * 获取推荐兴趣
 */
public class InterestRecommendlistResponse extends BaseResponse {

	/**
	 * 兴趣列表
	 **/
	@SerializedName("interests")
	private List<Interest> interests;

	public List<Interest> getInterests() {
		return interests;
	}
}
