package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 删除评论
 */
public class ComponentCommentDelResponse extends BaseResponse {

}
