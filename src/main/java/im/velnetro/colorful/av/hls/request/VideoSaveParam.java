/*
 * Builds the parameters of the call that records a saved video file, in the same shape as the
 * other parameter classes: the token is set at construction, each setter adds one string entry,
 * and replies are parsed as VideoSaveResponse.
 */
package im.velnetro.colorful.av.hls.request;

import com.velnetro.api.base.BaseRequest;

import java.util.Map;

public class VideoSaveParam extends BaseRequest {

    public VideoSaveParam(String iToken) {
        super(iToken);
        setParam("token", iToken);
    }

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
        return VideoSaveResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "https://api.example/cloud/online/online.savefile";
    }

    /**
     * Sent as its decimal string, e.g. 1500 gives "1500"; no unit conversion happens here.
     */
    public void setDuring(long during) {
        setParam("during", String.valueOf(during));
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    /**
     * The role id is stored under the key "rid", the same key the room-creation call uses, not
     * under "roleId".
     */
    public void setRoleId(long roleId) {
        setParam("rid", String.valueOf(roleId));
    }

    public void setRoomNo(String roomNo) {
        setParam("roomNo", roomNo);
    }

    public void setType(int type) {
        setParam("type", String.valueOf(type));
    }

}
