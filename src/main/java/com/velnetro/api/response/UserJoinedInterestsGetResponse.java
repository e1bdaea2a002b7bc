package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Interest;

import java.util.List;

/**
 * 获取用户加入的兴趣
 */
public class UserJoinedInterestsGetResponse extends BaseResponse {

	/**
	 * 兴趣列表
	 **/
	@SerializedName("list")
	private List<Interest> list;

	public List<Interest> getList() {
		return list;
	}
}
