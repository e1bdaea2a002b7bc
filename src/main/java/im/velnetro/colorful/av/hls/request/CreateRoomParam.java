/*
 * Builds the parameters for the room-creation call. The constructor stores the token with the base
 * request and also as a "token" parameter, and each setter writes one string entry into the params
 * map inherited from BaseRequest. The overridden getters return the inherited maps unchanged, fix
 * the method code to 1, and name CreateRoomResponse as the class the reply is parsed into. Setters
 * can run in any order, and a later call for the same key overwrites the earlier value.
 */
package im.velnetro.colorful.av.hls.request;

import com.velnetro.api.base.BaseRequest;

import java.util.Map;

public class CreateRoomParam extends BaseRequest {


    public CreateRoomParam(String iToken) {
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
        return CreateRoomResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "https://api.example/cloud/online/online.create";
    }

    /**
     * A null area id is sent as an empty string rather than left out, so the key is present once
     * the setter has run; cover, roomNo, summary and title follow the same rule.
     */
    public void setAreaId(String areaId) {
        if (areaId != null) {
            setParam("areaId", areaId);
        } else {
            setParam("areaId", "");
        }
    }

    public void setCover(String cover) {
        if (cover != null) {
            setParam("cover", cover);
        } else {
            setParam("cover", "");
        }
    }

    /**
     * Numeric ids go out as their decimal String.valueOf text, e.g. 42 becomes "42".
     */
    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    /**
     * String.valueOf on a double keeps Java's form, e.g. 30.5 gives "30.5" and 30.0 gives "30.0".
     */
    public void setLatitude(double latitude) {
        setParam("latitude",String.valueOf(latitude));
    }

    public void setLongitude(double longitude) {
        setParam("longitude", String.valueOf(longitude));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }

    public void setRoomNo(String roomNo) {
        if (roomNo != null) {
            setParam("roomNo", roomNo);
        } else {
            setParam("roomNo", "");
        }
    }

    public void setSummary(String summary) {
        if (summary != null) {
            setParam("summary", summary);
        } else {
            setParam("summary", "");
        }
    }

    public void setTitle(String title) {
        if (title != null) {
            setParam("title", title);
        } else {
            setParam("title", "");
        }
    }

}
