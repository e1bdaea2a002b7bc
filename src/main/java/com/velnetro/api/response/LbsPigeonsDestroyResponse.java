package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * The class Lbs pigeons destroy response.
 */
public class LbsPigeonsDestroyResponse extends BaseResponse {

}
