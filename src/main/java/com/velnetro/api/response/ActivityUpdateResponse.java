package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 修改活动信息
 */
public class ActivityUpdateResponse extends BaseResponse {

}
