package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 取消点赞
 */
public class FeedsCheerDestroyResponse extends BaseResponse {
}
