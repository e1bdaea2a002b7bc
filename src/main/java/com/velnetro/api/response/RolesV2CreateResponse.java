/*
 * Holds two lists read by Gson: Avatar entries from the key avatars and UserRole entries from the
 * key roles_list.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Avatar;
import com.velnetro.api.domain.UserRole;

import java.util.List;

public class RolesV2CreateResponse
  extends BaseResponse
{
  @SerializedName("avatars")
  private List<Avatar> avatars;
  /**
   * The key here is roles_list rather than the roles used by RolesCreateResponse, and the value is
   * a list rather than one object.
   */
  @SerializedName("roles_list")
  private List<UserRole> rolesList;
  
  public List<Avatar> getAvatars()
  {
    return this.avatars;
  }
  
  public List<UserRole> getRolesList()
  {
    return this.rolesList;
  }
  
  public void setAvatars(List<Avatar> avatars)
  {
    this.avatars = avatars;
  }
  
  public void setRolesList(List<UserRole> rolesList)
  {
    this.rolesList = rolesList;
  }
}
