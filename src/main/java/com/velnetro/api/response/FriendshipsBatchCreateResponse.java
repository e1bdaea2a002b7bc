/*
 * Response object adding only isFriend, which Gson reads from the same-named JSON key as a boxed
 * Boolean.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

/**
 * 批量关注用户列表返回对象
 * 
 */
public class FriendshipsBatchCreateResponse extends BaseResponse {

	/**
	 * 是否为好友
	 */
	@SerializedName(value = "isFriend")
	private Boolean isFriend;

    /**
     * Null if isFriend is absent, so avoid unboxing it directly.
     */
    public Boolean getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(Boolean isFriend) {
        this.isFriend = isFriend;
    }
}
