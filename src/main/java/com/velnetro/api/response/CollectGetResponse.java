package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Collect;

import java.util.List;

/**
 * 获取收藏
 */
public class CollectGetResponse extends BaseResponse {

	/**
	 * 收藏列表
	 **/
	@SerializedName("collects")
	private List<Collect> collects;

	public List<Collect> getCollects() {
		return collects;
	}
}
