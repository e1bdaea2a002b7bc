package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.RoleGroup;

import java.util.List;

/**
 * 获取角色的群组
 */
public class RoleGroupQueryResponse extends BaseResponse {

	/**
	 * 群组列表
	 **/
	@SerializedName("groups")
	private List<RoleGroup> groups;

	public List<RoleGroup> getGroups() {
		return groups;
	}
}
