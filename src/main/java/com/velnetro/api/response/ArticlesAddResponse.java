package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 用户添加文章
 */
public class ArticlesAddResponse extends BaseResponse {

}
