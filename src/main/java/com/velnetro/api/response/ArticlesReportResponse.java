package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 举报文章
 */
public class ArticlesReportResponse extends BaseResponse {

}
