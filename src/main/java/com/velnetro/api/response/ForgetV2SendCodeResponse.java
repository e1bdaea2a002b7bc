package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

/**
 * The class Forget v2 send code response.
 */
public class ForgetV2SendCodeResponse extends BaseResponse {

    /**
     * 描述
     */
    @SerializedName(value = "message")
    private String message;

    /**
     * 状态
     */
    @SerializedName(value = "stauts")
    private Integer stauts;

    /**
     * Gets message.
     *
     * @return the message
     */
    public String getMessage() {
        // This is null when message is absent.
        return message;
    }

    /**
     * Gets stauts.
     *
     * @return the stauts
     */
    public Integer getStauts() {
        // This field is bound to the JSON key "stauts" exactly as the annotation spells it.
        // Changing the annotation value stops it being filled.
        return stauts;
    }

    /**
     * Sets message.
     *
     * @param message the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets stauts.
     *
     * @param stauts the stauts to set
     */
    public void setStauts(Integer stauts) {
        this.stauts = stauts;
    }

}
