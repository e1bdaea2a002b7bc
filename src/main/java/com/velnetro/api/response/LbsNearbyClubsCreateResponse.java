package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * The class Lbs nearby clubs create response.
 */
public class LbsNearbyClubsCreateResponse extends BaseResponse {

}
