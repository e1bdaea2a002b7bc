package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 移除俱乐部成员
 */
public class ClubsMembersRemoveResponse extends BaseResponse {

}
