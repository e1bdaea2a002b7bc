package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 发送绑定手机验证码
 */
public class UsersBindmobileSendResponse extends BaseResponse {
}
