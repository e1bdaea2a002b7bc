/*
 * Holds a list of RolesClub entries from the key rolesClubs together with a text from
 * create_club_message, both filled by Gson.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.RolesClub;

import java.util.List;

public class RolesClubListResponse
  extends BaseResponse
{
  @SerializedName("create_club_message")
  private String createClubMessage;
  /**
   * This key is camelCase while the other is snake_case, and each must match the server's key
   * exactly. The getter returns the stored list, not a copy.
   */
  @SerializedName("rolesClubs")
  private List<RolesClub> rolesClubs;
  
  public String getCreateClubMessage()
  {
    return this.createClubMessage;
  }
  
  public List<RolesClub> getRolesClubs()
  {
    return this.rolesClubs;
  }
  
  public void setCreateClubMessage(String createClubMessage)
  {
    this.createClubMessage = createClubMessage;
  }
  
  public void setRolesClubs(List<RolesClub> rolesClubs)
  {
    this.rolesClubs = rolesClubs;
  }
}
