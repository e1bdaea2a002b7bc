/*
 * Builds the POST that deletes one comment from a feed. The feed id and the comment id are set
 * through setters and sent as form fields by getParams. The endpoint URL has no placeholders, so
 * getPathParams returns the inherited map untouched. The reply is parsed as
 * FeedsCommentsDestroyResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.response.FeedsCommentsDestroyResponse;

import java.util.Map;

/**
 * Request init.
 * 
 */
public class FeedsCommentsDestroyRequest extends BaseRequest {

    //动态ID
    private Long feedId;

    //动态评论ID
    private Long commentId;

    public FeedsCommentsDestroyRequest(String tag) {
        super(tag);
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Volley's code 1 is POST, so both ids must be carried by getParams.
     */
    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // Both keys are always written; an unset id is sent as an empty string. For example,
        // forgetting setCommentId still sends feedId but with an empty commentId.
        if(feedId != null) {
            setParam("feedId", valueToString(feedId));
        } else {
            setParam("feedId", "");
        }
        if(commentId != null) {
            setParam("commentId", valueToString(commentId));
        } else {
            setParam("commentId", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<FeedsCommentsDestroyResponse> getResponseClazz() {
        return FeedsCommentsDestroyResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.appserver.example/v1/feeds/comments/destroy";
    }
}
