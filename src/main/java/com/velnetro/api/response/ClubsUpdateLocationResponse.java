package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 更新俱乐部地址
 */
public class ClubsUpdateLocationResponse extends BaseResponse {

}
