package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 删除俱乐部视频
 */
public class ClubsVideosDestroyResponse extends BaseResponse {

}
