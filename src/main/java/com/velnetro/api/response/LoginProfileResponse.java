package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Avatar;
import com.velnetro.api.domain.UserRole;

import java.util.List;

/**
 * The class Login profile response.
 */
public class LoginProfileResponse extends BaseResponse {

    /**
     * 身份令牌
     */
    @SerializedName(value = "access_token")
    private String accessToken;
    /**
     * 角色头像列表
     */
    @SerializedName(value = "avatars")
    private List<Avatar> avatars;
    /**
     * 发现页状态
     */
    @SerializedName(value = "discoverType")
    private Integer discoverType;
    /**
     * 用户兴趣标识
     */
    @SerializedName(value = "iid")
    private Long iid;
    /**
     * 用户兴趣名字
     */
    @SerializedName(value = "iname")
    private String iname;
    /**
     * 最后一次使用的角色
     */
    @SerializedName(value = "last_used_role")
    private Long lastUsedRole;
    /**
     * 角色列表
     */
    @SerializedName(value = "roles")
    private List<UserRole> roles;
    /**
     * 通行证标识 (身份标识)
     */
    @SerializedName(value = "uid")
    private Long uid;

    /**
     * Gets access token.
     *
     * @return the accessToken
     */
    public String getAccessToken() {
        // The token is stored and returned exactly as received, with no check or trimming. It is
        // null when access_token is absent.
        return accessToken;
    }

    /**
     * Gets avatars.
     *
     * @return the avatars
     */
    public List<Avatar> getAvatars() {
        return avatars;
    }

    /**
     * Gets discover type.
     *
     * @return the discoverType
     */
    public Integer getDiscoverType() {
        // This is the raw Integer from discoverType. It is null when absent, so unboxing it
        // without a check throws.
        return discoverType;
    }

    /**
     * Gets iid.
     *
     * @return the iid
     */
    public Long getIid() {
        // iid and iname are filled from separate keys. Nothing here keeps them consistent with
        // each other.
        return iid;
    }

    /**
     * Gets iname.
     *
     * @return the iname
     */
    public String getIname() {
        // This is null when iname is absent, even if iid is present.
        return iname;
    }

    /**
     * Gets last used role.
     *
     * @return the lastUsedRole
     */
    public Long getLastUsedRole() {
        // This holds only a Long id, not a UserRole. Nothing here ensures a matching entry exists
        // in getRoles().
        return lastUsedRole;
    }

    /**
     * Gets roles.
     *
     * @return the roles
     */
    public List<UserRole> getRoles() {
        // Returns the stored list itself, not a copy. It is null, not empty, when roles is
        // missing.
        return roles;
    }

    /**
     * Gets uid.
     *
     * @return the uid
     */
    public Long getUid() {
        // This is null when uid is absent from the payload.
        return uid;
    }

    /**
     * Sets access token.
     *
     * @param accessToken the accessToken to set
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Sets avatars.
     *
     * @param avatars the avatars to set
     */
    public void setAvatars(List<Avatar> avatars) {
        this.avatars = avatars;
    }

    /**
     * Sets discover type.
     *
     * @param discoverType the discoverType to set
     */
    public void setDiscoverType(Integer discoverType) {
        this.discoverType = discoverType;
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
     * Sets iname.
     *
     * @param iname the iname to set
     */
    public void setIname(String iname) {
        this.iname = iname;
    }

    /**
     * Sets last used role.
     *
     * @param lastUsedRole the lastUsedRole to set
     */
    public void setLastUsedRole(Long lastUsedRole) {
        this.lastUsedRole = lastUsedRole;
    }

    /**
     * Sets roles.
     *
     * @param roles the roles to set
     */
    public void setRoles(List<UserRole> roles) {
        this.roles = roles;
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
