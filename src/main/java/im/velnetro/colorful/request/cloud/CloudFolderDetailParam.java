/*
 * Describes one page of a folder listing from the folder get URL. The constructor sets the token
 * from the device id. The setters add rid, uid, folderId and the paging pair pageNo and
 * pageFileNum, converting numbers to decimal text. Replies are read as CloudFolderDetailResponse.
 */
package im.velnetro.colorful.request.cloud;

import com.velnetro.api.base.BaseRequest;

import java.util.Map;

public class CloudFolderDetailParam extends BaseRequest {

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
        return CloudFolderDetailResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://cloud.example/cloud/folder/get";
    }

    public CloudFolderDetailParam(String deviceId){
        super(deviceId);
        setParam("token",deviceId);
    }

    public void setRoleId(String rid){
        setParam("rid",rid);
    }

    public void setUserId(String uid){
        setParam("uid",uid);
    }

    /**
     * Folder ids are taken here as strings and stored unchanged.
     */
    public void setFolderId(String fId){
        setParam("folderId",fId);
    }

    /**
     * The value becomes its decimal text, so setPageNo(3) stores "3". There is no range check, so
     * zero or negative pages are stored as given.
     */
    public void setPageNo(int pageNo){
        setParam("pageNo",String.valueOf(pageNo));
    }

    public void setPageFileNum(int pageFileNum){
        setParam("pageFileNum",String.valueOf(pageFileNum));
    }
}
