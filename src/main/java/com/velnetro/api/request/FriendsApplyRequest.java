/*
 * Sends applyId, worldRid and message as URL values on a GET, not as a form body. getParams
 * returns the inherited map, and getPathParams writes one entry per field under keys that match
 * the braced names in the getRestUrl template.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FriendsApplyResponse;

import java.util.Map;

public class FriendsApplyRequest extends BaseRequest {
    private Long applyId;
    /**
	 * 附加信息
	 */
    private String message;
    private Long worldRid;


    public FriendsApplyRequest(String url) {
        super(url);
    }


    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setWorldRid(Long worldRid) {
        this.worldRid = worldRid;
    }


    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
    @Override
    public int getMethod() {
        return 0; // GET
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {

        // Each of the three keys is written on every call, so all placeholders have an entry even
        // when the setters were never used.
        if (this.applyId != null) {
            setPathParams("applyId",this.valueToString(this.applyId));
        } else {
            setPathParams("applyId","");
        }
        if (this.worldRid != null) {
            setPathParams("worldRid",this.valueToString(this.worldRid));
        } else {
            setPathParams("worldRid","");
        }
        // message is caller text and goes in as its valueToString form, or an empty string when
        // null; this class does no escaping of its own.
        if (this.message != null) {
            setPathParams("message",this.valueToString(this.message));
        } else {
            setPathParams("message","");
        }
        return pathParams;
    }
    @Override
    public Class<FriendsApplyResponse> getResponseClazz() {
        return FriendsApplyResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.social.example/v1/friends/apply?applyId={applyId}&worldRid={worldRid}&message={message}&";
    }
}
