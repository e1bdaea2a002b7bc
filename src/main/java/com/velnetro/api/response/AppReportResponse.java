package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 数据上报
 */
public class AppReportResponse extends BaseResponse {

}
