package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Pigeon;

import java.util.List;

/**
 * 获取我的信鸽
 */
public class LbsPigeonsAllResponse extends BaseResponse {

	/**
	 * 信鸽列表
	 **/
	@SerializedName("pigeons")
	private List<Pigeon> pigeons;

	public List<Pigeon> getPigeons() {
		return pigeons;
	}
}
