/*
 * Holds one UserRole read by Gson from the key roles. The field is a single object rather than a
 * list, so the JSON value must be an object.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.UserRole;

public class RolesCreateResponse
  extends BaseResponse
{
  @SerializedName("roles")
  private UserRole roles;
  
  public UserRole getRoles()
  {
    return this.roles;
  }
  
  public void setRoles(UserRole roles)
  {
    this.roles = roles;
  }
}
