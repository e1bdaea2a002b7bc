package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * The class Favorites create response.
 */
public class FavoritesCreateResponse extends BaseResponse {

}
