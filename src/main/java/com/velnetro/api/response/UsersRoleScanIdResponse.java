package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.RoleScanInfo;

/**
 * 扫码获取角色信息
 */
public class UsersRoleScanIdResponse extends BaseResponse {

	/**
	 * 角色信息
	 **/
	@SerializedName("roleScanInfo")
	private RoleScanInfo roleScanInfo;

	public RoleScanInfo getRoleScanInfo() {
		return roleScanInfo;
	}
}
