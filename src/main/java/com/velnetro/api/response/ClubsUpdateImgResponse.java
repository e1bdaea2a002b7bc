package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 修改俱乐部图片
 */
public class ClubsUpdateImgResponse extends BaseResponse {

}
