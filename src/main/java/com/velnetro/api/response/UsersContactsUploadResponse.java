package com.velnetro.api.response;

import com.velnetro.api.base.BaseResponse;

/**
 * 上传通讯录
 */
public class UsersContactsUploadResponse extends BaseResponse {
}
