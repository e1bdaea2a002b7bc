package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 删除好友返回对象
 */
public class FriendsDestroyResponse extends BaseResponse {

}
