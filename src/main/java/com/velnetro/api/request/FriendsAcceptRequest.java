/*
 * Builds a POST form from friendsId and verifyCode, which are set through the setters before
 * getParams runs, and names FriendsAcceptResponse as the type the reply is parsed into.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FriendsAcceptResponse;

import java.util.Map;

public class FriendsAcceptRequest extends BaseRequest {
    private Long friendsId;
    /**
	 * 验证码
	 */
    private String verifyCode;


    public FriendsAcceptRequest(String url) {
        super(url);
    }


    public void setFriendsId(Long friendsId) {
        this.friendsId = friendsId;
    }
    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }


    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
    @Override
    public int getMethod() {
        return 1; // POST
    }

    @Override
    public Map<String, String> getParams() {
    // Both keys are always handed to setParam, each as an empty string when its field is null. A
    // friendsId of 42 with no verifyCode gives the valueToString form of 42 and an empty
    // verifyCode.
    if (friendsId != null) {
        setParam("friendsId",this.valueToString(this.friendsId));
    } else {
        setParam("friendsId","");
    }
    if (verifyCode != null) {
        setParam("verifyCode",this.valueToString(this.verifyCode));
    } else {
        setParam("verifyCode","");
    }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }
    @Override
    public Class<FriendsAcceptResponse> getResponseClazz() {
        return FriendsAcceptResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.social.example/v1/friends/accept";
    }
}
