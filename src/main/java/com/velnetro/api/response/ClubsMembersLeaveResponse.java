package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 离开俱乐部
 */
public class ClubsMembersLeaveResponse extends BaseResponse {

}
