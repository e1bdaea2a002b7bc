/*
 * Describes one call to a fixed endpoint. Callers create it with an app key and fill up to six
 * optional filter and paging fields through setters. The overrides then supply the method code,
 * the URL, the parameter map and the response class. Headers and path parameters are returned as
 * BaseRequest holds them, and replies map to ActivityGetMyActResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ActivityGetMyActResponse;

import java.util.Map;

public class ActivityGetMyActRequest extends BaseRequest {
    /**
     * 圈子的id
     */
    private Long iid;
    /**
     * 用户id
     */
    private Long uid;
    /**
     * 角色id
     */
    private Long rid;
    /**
     * 每一页的记录数
     */
    private Integer pageSize;
    /**
     * 查询页数
     */
    private Integer pageNum;
    /**
     * 查询类型
     */
    private Integer type;

    /**
     * The app key goes straight to BaseRequest and no field is set here, so every filter starts as
     * null.
     */
    public ActivityGetMyActRequest(String appKey) {
        super(appKey);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // 1 equals Volley's Request.Method.POST constant.
        return 1;

    }

    @Override
    public String getRestUrl() {
        return "http://api.chatapp.example/v1/activity/getMyAct";
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    /**
     * Copies every field into the parameter map through setParam, turning a null field into an
     * empty string instead of skipping its key, so setParam is called for all six keys on each
     * call. A setter used after one call changes the value passed on the next.
     */
    @Override
    public Map<String, String> getParams() {
        if (this.iid != null) {
            this.setParam("iid", valueToString(this.iid));
        } else {
            this.setParam("iid", "");
        }
        if (this.uid != null) {
            this.setParam("uid", valueToString(this.uid));
        } else {
            this.setParam("uid", "");
        }
        if (this.rid != null) {
            this.setParam("rid", valueToString(this.rid));
        } else {
            this.setParam("rid", "");
        }
        if (this.pageSize != null) {
            this.setParam("pageSize", valueToString(this.pageSize));
        } else {
            this.setParam("pageSize", "");
        }
        if (this.pageNum != null) {
            this.setParam("pageNum", valueToString(this.pageNum));
        } else {
            this.setParam("pageNum", "");
        }
        if (this.type != null) {
            this.setParam("type", valueToString(this.type));
        } else {
            this.setParam("type", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ActivityGetMyActResponse> getResponseClazz() {
        return ActivityGetMyActResponse.class;
    }

}
