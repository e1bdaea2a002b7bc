package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 忘记密码发送验证码Response对象
 *
 */
public class PasswordForgetVerifyCodeSendResponse extends BaseResponse {

}
