/*
 * Models a JSON reply as a Gson-populated bean: each field takes the value of the JSON key in its
 * annotation, and the getters and setters expose the fields with no checks or conversion. Its
 * fields and key names match the other replies here that carry access_token, avatars and roles, so
 * code that reads one can read the others the same way.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Avatar;
import com.velnetro.api.domain.UserRole;

import java.util.List;

public class RegisterV2CreateWeibouserResponse
  extends BaseResponse
{
  @SerializedName("access_token")
  private String accessToken;
  @SerializedName("avatars")
  private List<Avatar> avatars;
  @SerializedName("discoverType")
  private Integer discoverType;
  @SerializedName("iid")
  private Long iid;
  @SerializedName("iname")
  private String iname;
  /**
   * The key last_used_role is snake_case while discoverType is camelCase. Each annotation string
   * must match the server's key exactly, including case.
   */
  @SerializedName("last_used_role")
  private Long lastUsedRole;
  @SerializedName("roles")
  private List<UserRole> roles;
  @SerializedName("uid")
  private Long uid;
  
  public String getAccessToken()
  {
    return this.accessToken;
  }
  
  public List<Avatar> getAvatars()
  {
    return this.avatars;
  }
  
  public Integer getDiscoverType()
  {
    return this.discoverType;
  }
  
  public Long getIid()
  {
    return this.iid;
  }
  
  public String getIname()
  {
    return this.iname;
  }
  
  public Long getLastUsedRole()
  {
    return this.lastUsedRole;
  }
  
  /**
   * Hands back the stored list reference, which is null when the roles key was absent.
   */
  public List<UserRole> getRoles()
  {
    return this.roles;
  }
  
  public Long getUid()
  {
    return this.uid;
  }
  
  public void setAccessToken(String accessToken)
  {
    this.accessToken = accessToken;
  }
  
  public void setAvatars(List<Avatar> avatars)
  {
    this.avatars = avatars;
  }
  
  public void setDiscoverType(Integer discoverType)
  {
    this.discoverType = discoverType;
  }
  
  public void setIid(Long iid)
  {
    this.iid = iid;
  }
  
  public void setIname(String iname)
  {
    this.iname = iname;
  }
  
  public void setLastUsedRole(Long lastUsedRole)
  {
    this.lastUsedRole = lastUsedRole;
  }
  
  public void setRoles(List<UserRole> roles)
  {
    this.roles = roles;
  }
  
  public void setUid(Long uid)
  {
    this.uid = uid;
  }
}
