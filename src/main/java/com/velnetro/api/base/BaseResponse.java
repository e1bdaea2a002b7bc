package com.velnetro.api.base;

/**
 * 接口返回的公共部分
 */
public class BaseResponse {
    private boolean success;
    private String msg;
    private String subMsg;
    private String errorCode;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
