package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

/**
 * The class Register users create response.
 */
public class RegisterUsersCreateResponse extends BaseResponse {

    /**
     * 用户兴趣标识
     */
    @SerializedName(value = "iid")
    private Long iid;
    /**
     * 用户兴趣
     */
    @SerializedName(value = "interest_name")
    private String interestName;
    /**
     * 登录名
     */
    @SerializedName(value = "login_name")
    private String loginName;
    /**
     * 通行证标识
     */
    @SerializedName(value = "uid")
    private Long uid;

    /**
     * Gets iid.
     *
     * @return the iid
     */
    public Long getIid() {
        // iid and interest_name come from separate keys. Nothing here checks that they refer to
        // the same interest.
        return iid;
    }

    /**
     * Gets interest name.
     *
     * @return the interestName
     */
    public String getInterestName() {
        // This is null when interest_name is absent, even if iid is set.
        return interestName;
    }

    /**
     * Gets login name.
     *
     * @return the loginName
     */
    public String getLoginName() {
        // This is returned exactly as received from login_name, and it is null when missing.
        return loginName;
    }

    /**
     * Gets uid.
     *
     * @return the uid
     */
    public Long getUid() {
        // This is null when uid is absent, so check it before unboxing to a long.
        return uid;
    }

    /**
     * Sets iid.
     *
     * @param iid the iid to set
     */
    public void setIid(Long iid) {
        this.iid = iid;
    }

    /**
     * Sets interest name.
     *
     * @param interestName the interestName to set
     */
    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }

    /**
     * Sets login name.
     *
     * @param loginName the loginName to set
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * Sets uid.
     *
     * @param uid the uid to set
     */
    public void setUid(Long uid) {
        this.uid = uid;
    }

}
