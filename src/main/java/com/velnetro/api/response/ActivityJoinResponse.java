package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 用户申请加入活动
 */
public class ActivityJoinResponse extends BaseResponse {

}
