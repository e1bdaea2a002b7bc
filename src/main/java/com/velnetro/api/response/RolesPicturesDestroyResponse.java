package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * Adds no fields, so only what BaseResponse maps is read from the body.
 */
public class RolesPicturesDestroyResponse
  extends BaseResponse {}
