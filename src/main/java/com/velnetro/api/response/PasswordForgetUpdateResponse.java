package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 更新用户密码Response对象
 */
public class PasswordForgetUpdateResponse extends BaseResponse {

}
