package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 增加日志
 */
public class AppLogResponse extends BaseResponse {

}
