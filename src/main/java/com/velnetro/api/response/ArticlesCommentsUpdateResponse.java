package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 更新article回复
 */
public class ArticlesCommentsUpdateResponse extends BaseResponse {

}
