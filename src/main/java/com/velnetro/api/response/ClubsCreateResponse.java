package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 创建俱乐部
 */
public class ClubsCreateResponse extends BaseResponse {
}
