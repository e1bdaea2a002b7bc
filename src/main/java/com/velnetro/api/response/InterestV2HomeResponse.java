package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Interest;

import java.util.List;

/**
 * The class Interest v2 home response.
 */
public class InterestV2HomeResponse extends BaseResponse {

    /**
     * 兴趣列表
     */
    @SerializedName(value = "interests")
    private List<Interest> interests;

    /**
     * 剩余数量
     */
    @SerializedName(value = "surplusNum")
    private Integer surplusNum;

    /**
     * Gets interests.
     *
     * @return the interests
     */
    public List<Interest> getInterests() {
        // Returns the stored list itself, not a copy. It is null, not empty, when interests is
        // absent.
        return interests;
    }

    /**
     * Gets surplus num.
     *
     * @return the surplusNum
     */
    public Integer getSurplusNum() {
        // This is the remaining count from surplusNum. It is null when absent, so check it before
        // any arithmetic or unboxing.
        return surplusNum;
    }

    /**
     * Sets interests.
     *
     * @param interests the interests to set
     */
    public void setInterests(List<Interest> interests) {
        this.interests = interests;
    }

    /**
     * Sets surplus num.
     *
     * @param surplusNum the surplusNum to set
     */
    public void setSurplusNum(Integer surplusNum) {
        this.surplusNum = surplusNum;
    }

}
