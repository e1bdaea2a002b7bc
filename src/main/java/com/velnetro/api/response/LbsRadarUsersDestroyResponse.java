package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * The class Lbs radar users destroy response.
 */
public class LbsRadarUsersDestroyResponse extends BaseResponse {

}
