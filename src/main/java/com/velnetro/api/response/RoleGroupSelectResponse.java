/*
 * Wraps a single RoleGroup that Gson parses from the JSON key group. The field stays null when
 * that key is absent.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.RoleGroup;

public class RoleGroupSelectResponse
  extends BaseResponse
{
  @SerializedName("group")
  private RoleGroup group;
  
  public RoleGroup getGroup()
  {
    return this.group;
  }
  
  public void setGroup(RoleGroup group)
  {
    this.group = group;
  }
}
