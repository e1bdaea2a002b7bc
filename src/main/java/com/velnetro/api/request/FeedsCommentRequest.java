/*
 * Builds the POST that adds a comment to a feed. The feed id, comment text, reply user id and
 * forward flag are set through setters. getParams writes each one as a string form field, and
 * getPathParams adds nothing because the endpoint URL has no placeholders. The reply is parsed as
 * FeedsCommentResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsCommentResponse;

import java.util.Map;

/**
 * Request init.
 * 
 */
public class FeedsCommentRequest extends BaseRequest {

    //动态id
    private Long feedId;

    //评论内容
    private String comment;

    //回复用户Id
    private Long replayUserId;

    /**
     * Sent as the isForward form field. No value check is made here, so any integer passes through
     * valueToString unchanged in meaning.
     */
    private Integer isForward;

    public FeedsCommentRequest(String tag) {
        super(tag);
    }

    public void setIsForward(Integer isForward) {
        this.isForward = isForward;
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setReplayUserId(Long replayUserId) {
        this.replayUserId = replayUserId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Volley's code 1 is POST, so the fields go out through getParams rather than the URL.
     */
    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // All four fields are written on every call, and null becomes an empty string. For
        // example, a top-level comment with no reply target sends replayUserId as an empty value
        // rather than omitting the key.
        if(feedId != null) {
            setParam("feedId", valueToString(feedId));
        } else {
            setParam("feedId", "");
        }
        if(comment != null) {
            setParam("comment", valueToString(comment));
        } else {
            setParam("comment", "");
        }
        if(replayUserId != null) {
            setParam("replayUserId", valueToString(replayUserId));
        } else {
            setParam("replayUserId", "");
        }
        if(isForward != null) {
            setParam("isForward", valueToString(isForward));
        } else {
            setParam("isForward", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<FeedsCommentResponse> getResponseClazz() {
        return FeedsCommentResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.appserver.example/v1/feeds/comment";
    }
}
