package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 取消对活动点赞
 */
public class ActivityCancelPraiseResponse extends BaseResponse {

}
