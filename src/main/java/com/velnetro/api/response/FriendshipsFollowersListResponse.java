/*
 * Response object whose only field, followers, Gson fills from the followers JSON array as
 * RolesFollower items.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.RolesFollower;

import java.util.List;

/**
 * 关注角色返回对象
 */
public class FriendshipsFollowersListResponse extends BaseResponse {

	/**
	 * 角色列表
	 */
	@SerializedName(value = "followers")
	private List<RolesFollower> followers;

    /**
     * Returns the field itself, not a copy, or null if followers is absent.
     */
    public List<RolesFollower> getFollowers() {
        return followers;
    }

    public void setFollowers(List<RolesFollower> followers) {
        this.followers = followers;
    }
}
