package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 取消参加活动
 */
public class ActivityCancelJoinResponse extends BaseResponse {

}
