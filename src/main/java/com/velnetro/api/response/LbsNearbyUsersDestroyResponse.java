package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * The class Lbs nearby users destroy response.
 */
public class LbsNearbyUsersDestroyResponse extends BaseResponse {

}
