package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Interest;
import com.velnetro.api.domain.InterestType;

import java.util.List;

/**
 * The class Interest home response.
 */
public class InterestHomeResponse extends BaseResponse {

    /**
     * 兴趣类型列表
     */
    @SerializedName(value = "interest_types")
    private List<InterestType> interestTypes;
    /**
     * 兴趣列表
     */
    @SerializedName(value = "interests")
    private List<Interest> interests;

    /**
     * Gets interest types.
     *
     * @return the interestTypes
     */
    public List<InterestType> getInterestTypes() {
        // This list is filled from interest_types on its own. Nothing here links its entries to
        // getInterests().
        return interestTypes;
    }

    /**
     * Gets interests.
     *
     * @return the interests
     */
    public List<Interest> getInterests() {
        // This list is filled independently from interests. It is null when that key is missing,
        // and the stored list itself is returned.
        return interests;
    }

    /**
     * Sets interest types.
     *
     * @param interestTypes the interestTypes to set
     */
    public void setInterestTypes(List<InterestType> interestTypes) {
        this.interestTypes = interestTypes;
    }

    /**
     * Sets interests.
     *
     * @param interests the interests to set
     */
    public void setInterests(List<Interest> interests) {
        this.interests = interests;
    }

}
