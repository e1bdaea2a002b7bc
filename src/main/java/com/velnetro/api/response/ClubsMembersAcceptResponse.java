package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 同意加入俱乐部
 */
public class ClubsMembersAcceptResponse extends BaseResponse {
}
