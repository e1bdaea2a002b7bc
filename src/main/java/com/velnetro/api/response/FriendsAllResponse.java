/*
 * Response object whose one field, friends, Gson fills from the JSON friends array as RoleFriend
 * items.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.RoleFriend;

import java.util.List;

/**
 * 所有好友返回对象。
 * 
 */
public class FriendsAllResponse extends BaseResponse {

	/**
	 * 好友列表
	 */
	@SerializedName(value = "friends")
	private List<RoleFriend> friends;

    /**
     * Returns the list itself, or null rather than an empty list when friends is missing.
     */
    public List<RoleFriend> getFriends() {
        return friends;
    }

    public void setFriends(List<RoleFriend> friends) {
        this.friends = friends;
    }
}
