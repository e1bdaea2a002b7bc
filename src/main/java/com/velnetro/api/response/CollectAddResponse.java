package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 添加收藏
 */
public class CollectAddResponse extends BaseResponse {
}
