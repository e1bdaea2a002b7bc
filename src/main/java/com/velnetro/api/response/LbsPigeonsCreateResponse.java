package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

/**
 * The class Lbs pigeons create response.
 */
public class LbsPigeonsCreateResponse extends BaseResponse {

    /**
     * 新建对象ID
     */
    @SerializedName(value = "add_id")
    private Long addId;

    /**
     * Gets add id.
     *
     * @return the addId
     */
    public Long getAddId() {
        // This is the id of the newly created object, read from add_id. It is null when the server
        // omits it.
        return addId;
    }

    /**
     * Sets add id.
     *
     * @param addId the addId to set
     */
    public void setAddId(Long addId) {
        this.addId = addId;
    }

}
