package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

/**
 * The class Register account exists response.
 */
public class RegisterAccountExistsResponse extends BaseResponse {

    /**
     * 用户名是否存在
     */
    @SerializedName(value = "is_exists")
    private Boolean isExists;

    /**
     * Gets exists.
     *
     * @return the isExists
     */
    public Boolean getIsExists() {
        // This is null when is_exists is absent. Treat null apart from false rather than unboxing
        // it.
        return isExists;
    }

    /**
     * Sets exists.
     *
     * @param isExists the isExists to set
     */
    public void setIsExists(Boolean isExists) {
        this.isExists = isExists;
    }

}
