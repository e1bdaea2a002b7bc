package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.ClubMember;

import java.util.List;

/**
 * 获取俱乐部成员
 */
public class ClubsMembersResponse extends BaseResponse {

	/**
	 * 成员列表
	 **/
	@SerializedName("members")
	private List<ClubMember> members;

	public List<ClubMember> getMembers() {
		return members;
	}
}
