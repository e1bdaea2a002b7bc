package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

/**
 * The class Config get v2 response.
 */
public class ConfigGetV2Response extends BaseResponse {

    /**
     * 配置项json字符串
     */
    @SerializedName(value = "confMapJsonStr")
    private String confMapJsonStr;

    /**
     * 是否有更新
     */
    @SerializedName(value = "isUpdate")
    private Boolean isUpdate;

    /**
     * 配置项时间戳
     */
    @SerializedName(value = "timestamp")
    private Long timestamp;

    /**
     * Gets conf map json str.
     *
     * @return the confMapJsonStr
     */
    public String getConfMapJsonStr() {
        // Returns the raw JSON text as received, so the caller still has to parse it. It is null
        // when confMapJsonStr is absent from the payload.
        return confMapJsonStr;
    }

    /**
     * Gets is update.
     *
     * @return the isUpdate
     */
    public Boolean getIsUpdate() {
        // This is a boxed Boolean, so a missing isUpdate key leaves it null rather than false.
        // Compare with Boolean.TRUE.equals(...) instead of unboxing.
        return isUpdate;
    }

    /**
     * Gets timestamp.
     *
     * @return the timestamp
     */
    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * Sets conf map json str.
     *
     * @param confMapJsonStr the confMapJsonStr to set
     */
    public void setConfMapJsonStr(String confMapJsonStr) {
        this.confMapJsonStr = confMapJsonStr;
    }

    /**
     * Sets is update.
     *
     * @param isUpdate the isUpdate to set
     */
    public void setIsUpdate(Boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Sets timestamp.
     *
     * @param timestamp the timestamp to set
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

}
