package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 更新俱乐部名称
 */
public class ClubsUpdateNameResponse extends BaseResponse {

}
