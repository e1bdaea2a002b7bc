package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 删除动态
 */
public class FeedsUserDestroyResponse extends BaseResponse {

}
