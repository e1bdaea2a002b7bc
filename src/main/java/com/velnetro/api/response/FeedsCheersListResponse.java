/*
 * One page of a list reply: Gson turns the actions array into FeedAction items and has_next into
 * hasNext, which a caller checks before asking for more.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.FeedAction;

import java.util.List;

/**
 * 点赞列表Response对象
 * 
 */
public class FeedsCheersListResponse extends BaseResponse {

	/**
	 * 点赞列表
	 */
	@SerializedName(value = "actions")
	private List<FeedAction> actions;
	/**
	 * 是否有下一页
	 */
	@SerializedName(value = "has_next")
	private Boolean hasNext;

    /**
     * Returns the field itself, not a copy, and null rather than an empty list when actions is
     * missing.
     */
    public List<FeedAction> getActions() {
        return actions;
    }

    /**
     * Boxed Boolean; compare with Boolean.TRUE so a missing key counts as false.
     */
    public Boolean getHasNext() {
        return hasNext;
    }

    public void setActions(List<FeedAction> actions) {
        this.actions = actions;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }
}
