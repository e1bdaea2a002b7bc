package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Club;

import java.util.List;

/**
 * 按名称搜索俱乐部
 */
public class ClubNameSearchResponse extends BaseResponse {

	/**
	 * 俱乐部列表
	 **/
	@SerializedName("clubs")
	private List<Club> clubs;

	public List<Club> getClubs() {
		return clubs;
	}
}
