package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 移除俱乐部动态返回对象
 */
public class FeedsClubDestroyResponse extends BaseResponse {

}
