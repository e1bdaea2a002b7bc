package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Interest;

/**
 * 按标识获取兴趣
 */
public class InterestGetIdResponse extends BaseResponse {

	/**
	 * 兴趣
	 **/
	@SerializedName("interest")
	private Interest interest;

	public Interest getInterest() {
		return interest;
	}
}
