package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * article回复
 */
public class ArticlesCommentsCreateResponse extends BaseResponse {

}
