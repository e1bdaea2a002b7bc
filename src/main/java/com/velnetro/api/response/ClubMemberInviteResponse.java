package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 邀请加入俱乐部
 */
public class ClubMemberInviteResponse extends BaseResponse {

}
