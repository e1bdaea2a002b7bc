/*
 * Response object carrying three values Gson maps from the reply: award_list becomes a list of
 * PassportAward, while continueDays and remDays become boxed Integer counts, keyed by the same
 * names as the fields.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.PassportAward;

import java.util.List;

/**
 * 签到Response对象
 * 
 */
public class PassportAwardListResponse extends BaseResponse {

	/**
	 * 领取过的奖励列表
	 */
	@SerializedName(value = "award_list")
	private List<PassportAward> awardList;
	/**
	 * 连续签到天数
	 */
	@SerializedName(value = "continueDays")
	private Integer continueDays;
	/**
	 * 距离领取下次奖励的天数
	 */
	@SerializedName(value = "remDays")
	private Integer remDays;

    /**
     * Returns the list itself, or null rather than an empty list when award_list is missing.
     */
    public List<PassportAward> getAwardList() {
        return awardList;
    }

    /**
     * Boxed Integer; null when continueDays is absent, so unboxing it to int without a check
     * throws NullPointerException.
     */
    public Integer getContinueDays() {
        return continueDays;
    }

    /**
     * Same rule as continueDays: null when the remDays key is missing.
     */
    public Integer getRemDays() {
        return remDays;
    }

    public void setAwardList(List<PassportAward> awardList) {
        this.awardList = awardList;
    }

    public void setContinueDays(Integer continueDays) {
        this.continueDays = continueDays;
    }

    public void setRemDays(Integer remDays) {
        this.remDays = remDays;
    }
}
