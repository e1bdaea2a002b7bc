package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * The class Lbs nearby users create response.
 */
public class LbsNearbyUsersCreateResponse extends BaseResponse {

}
