package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 更新俱乐部介绍
 */
public class ClubsUpdateDescResponse extends BaseResponse {

}
