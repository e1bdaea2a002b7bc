package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 发布活动
 */
public class ActivityCreateResponse extends BaseResponse {
}
