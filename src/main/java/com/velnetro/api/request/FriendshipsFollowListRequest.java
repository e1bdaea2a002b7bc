/*
 * Builds a GET for a list query with five URL values: rid, nickname, isBefore, number and
 * queryTimestamp. getPathParams writes these under keys that match the braced names in the
 * getRestUrl template, and getParams sends nothing beyond what BaseRequest holds. Going by the
 * field note, isBefore sets the direction of a timestamp search, so it works together with
 * queryTimestamp and number as the paging inputs.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FriendshipsFollowListResponse;

import java.util.Map;

public class FriendshipsFollowListRequest extends BaseRequest {
    private Long rid;
    private String nickname;
    /**
	 * 时间戳搜索指示,true若搜索更老的数据,false则搜索更新的数据
	 */
    private Boolean isBefore;
    private Integer number;
    private Long queryTimestamp;


    public FriendshipsFollowListRequest(String url) {
        super(url);
    }


    public void setNumber(Integer number) {
        this.number = number;
    }
    public void setRid(Long rid) {
        this.rid = rid;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public void setQueryTimestamp(Long queryTimestamp) {
        this.queryTimestamp = queryTimestamp;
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

        // Every key is written on each call, so the map never lacks a placeholder. For example,
        // nickname unset with number 20 gives an empty nickname and the valueToString form of 20.
        if (this.rid != null) {
            setPathParams("rid",this.valueToString(this.rid));
        } else {
            setPathParams("rid","");
        }
        if (this.nickname != null) {
            // nickname is caller text and goes in through valueToString; this class does no
            // escaping of its own.
            setPathParams("nickname",this.valueToString(this.nickname));
        } else {
            setPathParams("nickname","");
        }
        // isBefore is handled like the other fields: the valueToString form of the Boolean when it
        // is non-null, otherwise an empty string.
        if (this.isBefore != null) {
            setPathParams("isBefore",this.valueToString(this.isBefore));
        } else {
            setPathParams("isBefore","");
        }
        if (this.number != null) {
            setPathParams("number",this.valueToString(this.number));
        } else {
            setPathParams("number","");
        }
        if (this.queryTimestamp != null) {
            setPathParams("queryTimestamp",this.valueToString(this.queryTimestamp));
        } else {
            setPathParams("queryTimestamp","");
        }
        return pathParams;
    }
    @Override
    public Class<FriendshipsFollowListResponse> getResponseClazz() {
        return FriendshipsFollowListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.social.example/v1/friendships/follow/list?rid={rid}&nickname={nickname}&isBefore={isBefore}&number={number}&queryTimestamp={queryTimestamp}&";
    }
}
