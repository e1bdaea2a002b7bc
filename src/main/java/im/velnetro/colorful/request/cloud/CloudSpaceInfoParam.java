/*
 * Builds the same call as CloudDocumentInfoParam: the same user lookup URL, method code 1 and
 * reply class, the token taken from the device id, and rid and uid setters.
 */
package im.velnetro.colorful.request.cloud;

import com.velnetro.api.base.BaseRequest;

import java.util.Map;

public class CloudSpaceInfoParam extends BaseRequest {


    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return 1;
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
    public Class getResponseClazz() {
        // Space figures are therefore read from CloudDocumentInfoResponse.Data, next to its folder
        // list.
        return CloudDocumentInfoResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://cloud.example/cloud/user/get";
    }

    public CloudSpaceInfoParam(String deviceId){
        super(deviceId);
        setParam("token",deviceId);
    }

    public void setRoleId(String rid){
        setParam("rid",rid);
    }

    public void setUserId(String uid){
        setParam("uid",uid);
    }
}
