/*
 * Adds no fields to BaseResponse, so its JSON yields only what BaseResponse declares.
 */
package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

public class RolesUpdatePublicResponse
  extends BaseResponse {}
