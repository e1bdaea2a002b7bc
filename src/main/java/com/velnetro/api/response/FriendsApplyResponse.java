/*
 * Response object for a friend request: Gson maps isFriend to a Boolean and the roleFriend object
 * to a RoleFriend.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.RoleFriend;

/**
 * 申请好友返回对象
 */
public class FriendsApplyResponse extends BaseResponse {

	/**
	 * 是否为好友
	 */
	@SerializedName(value = "isFriend")
	private Boolean isFriend;
	/**
	 * 申请好友时，被申请成为好友的用户角色
	 */
	@SerializedName(value = "roleFriend")
	private RoleFriend roleFriend;

    /**
     * Null when isFriend is missing; compare with Boolean.TRUE so that case reads as false.
     */
    public Boolean getIsFriend() {
        return isFriend;
    }

    /**
     * Null if the reply carried no roleFriend object.
     */
    public RoleFriend getRoleFriend() {
        return roleFriend;
    }

    public void setIsFriend(Boolean isFriend) {
        this.isFriend = isFriend;
    }

    public void setRoleFriend(RoleFriend roleFriend) {
        this.roleFriend = roleFriend;
    }
}
