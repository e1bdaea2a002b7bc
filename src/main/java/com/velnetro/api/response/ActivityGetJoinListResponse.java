package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.JoinActivity;

import java.util.List;

/**
 * 获取活动报名列表
 */
public class ActivityGetJoinListResponse extends BaseResponse {

	/**
	 * 报名记录
	 **/
	@SerializedName("joinList")
	private List<JoinActivity> joinList;

	public List<JoinActivity> getJoinList() {
		return joinList;
	}
}
