/*
 * Builds the POST form for a paged query tied to an activity and several ids. Callers fill the
 * fields through the setters, and getParams later turns every field into a string entry, using an
 * empty string for any field left null. Headers and path parameters come from BaseRequest
 * unchanged. getResponseClazz names the type the reply is parsed into, and getRestUrl returns a
 * fixed endpoint that does not depend on the url given to the constructor.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.ActivityGetJoinListResponse;

import java.util.Map;

public class ActivityGetJoinListRequest extends BaseRequest {
    private Long activityId;
    private Long iid;
    private Long uid;
    private Long rid;
    /**
	 * 每页数量
	 */
    private Integer pageSize;
    /**
	 * 当前第几页
	 */
    private Integer pageNum;
    private Long period;


    public ActivityGetJoinListRequest(String url) {
        super(url);
    }


    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }
    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }
    public void setIid(Long iid) {
        this.iid = iid;
    }
    public void setUid(Long uid) {
        this.uid = uid;
    }
    public void setRid(Long rid) {
        this.rid = rid;
    }
    public void setPeriod(Long period) {
        this.period = period;
    }


    @Override
    public Map<String, String> getHeaders() {
        // Returns the inherited headers map as is; this class adds no headers of its own.
        return headers;
    }
    @Override
    public int getMethod() {
        // Volley's method code 1 is POST, which is why the values travel in getParams rather than
        // in the URL.
        return 1; // POST
    }
    @Override
    public Map<String, String> getParams() {
    // Every one of the seven keys is passed to setParam on each call, so the set of keys is the
    // same whatever setters ran. For example, pageSize 20 with pageNum unset yields the
    // valueToString form of 20 and an empty pageNum. Because the entries are rewritten on each
    // call, a setter used after an earlier call takes effect on the next one.
    if (activityId != null) {
        setParam("activityId",this.valueToString(this.activityId));
    } else {
        setParam("activityId","");
    }
    if (iid != null) {
        setParam("iid",this.valueToString(this.iid));
    } else {
        setParam("iid","");
    }
    if (uid != null) {
        setParam("uid",this.valueToString(this.uid));
    } else {
        setParam("uid","");
    }
    if (rid != null) {
        setParam("rid",this.valueToString(this.rid));
    } else {
        setParam("rid","");
    }
    if (pageSize != null) {
        setParam("pageSize",this.valueToString(this.pageSize));
    } else {
        setParam("pageSize","");
    }
    if (pageNum != null) {
        setParam("pageNum",this.valueToString(this.pageNum));
    } else {
        setParam("pageNum","");
    }
    if (period != null) {
        setParam("period",this.valueToString(this.period));
    } else {
        setParam("period","");
    }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }
    @Override
    public Class<ActivityGetJoinListResponse> getResponseClazz() {
        return ActivityGetJoinListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.social.example/v1/activity/getJoinList";
    }
}
