package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 更新俱乐部公告
 */
public class ClubsUpdateAnnouncementResponse extends BaseResponse {

}
