package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 对活动点赞
 */
public class ActivityPraiseResponse extends BaseResponse {

}
