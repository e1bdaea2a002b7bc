/*
 * Queries with three optional values: number, uid and queryTimestamp. getParams passes them to
 * setParam in the order uid, number, queryTimestamp, using an empty string for any that is null.
 * Replies are typed as UserJoinedInterestsGetResponse, and the method code and URL are fixed.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.UserJoinedInterestsGetResponse;

import java.util.Map;

public class UserJoinedInterestsGetRequest extends BaseRequest {
    /**
     * 返回数目
     */
    private Integer number;
    /**
     * 用户id
     */
    private Long uid;
    /**
     * No conversion is applied: the Long given to setQueryTimestamp is forwarded through
     * valueToString as it is.
     */
    private Long queryTimestamp;

    public UserJoinedInterestsGetRequest(String appKey) {
        super(appKey);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // 1 equals Volley's Request.Method.POST.
        return 1;

    }

    @Override
    public String getRestUrl() {
        return "http://api.chatapp.example/v1/user/joined/interests/get";
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setQueryTimestamp(Long queryTimestamp) {
        this.queryTimestamp = queryTimestamp;
    }

    /**
     * With uid set to 7 and the other two fields unset, setParam receives valueToString(7L) for
     * uid and empty strings for number and queryTimestamp.
     */
    @Override
    public Map<String, String> getParams() {
        if (this.uid != null) {
            this.setParam("uid", valueToString(this.uid));
        } else {
            this.setParam("uid", "");
        }
        if (this.number != null) {
            this.setParam("number", valueToString(this.number));
        } else {
            this.setParam("number", "");
        }
        if (this.queryTimestamp != null) {
            this.setParam("queryTimestamp", valueToString(this.queryTimestamp));
        } else {
            this.setParam("queryTimestamp", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<UserJoinedInterestsGetResponse> getResponseClazz() {
        return UserJoinedInterestsGetResponse.class;
    }

}
