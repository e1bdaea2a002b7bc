package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * The class Favorites destroy response.
 */
public class FavoritesDestroyResponse extends BaseResponse {

}
