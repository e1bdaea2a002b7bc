package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 申请加入俱乐部
 */
public class ClubsMembersApplyResponse extends BaseResponse {

}
