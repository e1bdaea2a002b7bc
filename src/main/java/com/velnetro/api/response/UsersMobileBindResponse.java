package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 绑定手机
 */
public class UsersMobileBindResponse extends BaseResponse {
}
