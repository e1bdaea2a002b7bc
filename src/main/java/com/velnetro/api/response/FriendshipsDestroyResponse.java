package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 删除关注返回对象
 */
public class FriendshipsDestroyResponse extends BaseResponse {

}
