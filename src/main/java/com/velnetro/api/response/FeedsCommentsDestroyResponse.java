package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 删除动态评论
 */
public class FeedsCommentsDestroyResponse extends BaseResponse {
}
