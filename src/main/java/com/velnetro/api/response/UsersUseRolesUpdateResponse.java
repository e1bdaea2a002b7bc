package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 切换当前使用的角色
 */
public class UsersUseRolesUpdateResponse extends BaseResponse {
}
