/*
 * Describes one page of another user's files from the file get URL. It sends the token from the
 * device id, plus rid, uid, a folderType string, the target rid, a friend flag and the paging pair
 * pageNo and pageFileNum. Numeric and boolean values are stored as their text forms. Replies are
 * read as CloudFolderDetailResponse.
 */
package im.velnetro.colorful.request.cloud;

import com.velnetro.api.base.BaseRequest;

import java.util.Map;

public class OtherPeopleFileParam extends BaseRequest {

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
        // The reply class is the same one used for folder listings, so results come back as a list
        // of CloudFileInfo.
        return CloudFolderDetailResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://cloud.example/cloud/file/get";
    }

    public OtherPeopleFileParam(String deviceId){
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
     * folderType is stored as the given string. OtherPeopleFileCountResponse reports file types as
     * int codes, so the caller must turn a code into text before calling this.
     */
    public void setFolderType(String folderType){
        setParam("folderType",folderType);
    }

    public void setTargetRid(long targetRid){
        setParam("targetRid",String.valueOf(targetRid));
    }

    /**
     * Despite its name, this method stores a parameter; isFriend(false) stores "false".
     */
    public void isFriend(boolean isFriend){
        setParam("isFriend",String.valueOf(isFriend));
    }

    /**
     * setPageNo(1) with setPageFileNum(20) stores "1" and "20". Neither value is range-checked.
     */
    public void setPageNo(int pageNo){
        setParam("pageNo",String.valueOf(pageNo));
    }

    public void setPageFileNum(int pageFileNum){
        setParam("pageFileNum",String.valueOf(pageFileNum));
    }
}
