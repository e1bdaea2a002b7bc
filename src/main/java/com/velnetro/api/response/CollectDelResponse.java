package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 删除收藏
 */
public class CollectDelResponse extends BaseResponse {

}
