package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.UserRole;

import java.util.List;

/**
 * 获取推荐角色
 */
public class RolesRecommendListResponse extends BaseResponse {

	/**
	 * 角色列表
	 **/
	@SerializedName("roles")
	private List<UserRole> roles;

	public List<UserRole> getRoles() {
		return roles;
	}
}
