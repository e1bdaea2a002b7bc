package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 信息投诉Response对象
 */
public class FeedsReportResponse extends BaseResponse {

}
