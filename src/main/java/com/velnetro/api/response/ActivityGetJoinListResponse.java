package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 获取活动报名列表
 */
public class ActivityGetJoinListResponse extends BaseResponse {
}
