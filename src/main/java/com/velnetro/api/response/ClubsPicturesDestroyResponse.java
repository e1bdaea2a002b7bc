package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 删除俱乐部图片
 */
public class ClubsPicturesDestroyResponse extends BaseResponse {

}
