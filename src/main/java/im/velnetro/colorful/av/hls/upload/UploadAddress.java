package im.velnetro.colorful.av.hls.upload;

import com.velnetro.api.base.BaseRequest;

import im.velnetro.colorful.request.cloud.CloudUploadResponse;

import java.util.Map;

/**
 * 直播文件的上传地址：BaseRequest 按设置的接口服务器地址换上主机部分，没有设置时用原地址
 */
class UploadAddress extends BaseRequest {

    UploadAddress() {
        super(null);
    }

    @Override
    protected String getRestUrl() {
        return "https://api.example/cloud/file/upload";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Class getResponseClazz() {
        return CloudUploadResponse.class;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
}
