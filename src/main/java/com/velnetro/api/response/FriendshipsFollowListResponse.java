/*
 * Response object whose only field, follows, Gson builds from the follows JSON array as
 * RolesFollow items.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.RolesFollow;

import java.util.List;

/**
 * 关注列表返回对象
 */
public class FriendshipsFollowListResponse extends BaseResponse {

	/**
	 * 角色列表
	 */
	@SerializedName(value = "follows")
	private List<RolesFollow> follows;

    /**
     * Returns the list Gson built, or null when the follows key is missing.
     */
    public List<RolesFollow> getFollows() {
        return follows;
    }

    public void setFollows(List<RolesFollow> follows) {
        this.follows = follows;
    }
}
