/*
 * Gathers five parts of one reply into a single Gson bean: a UserRole under roles, a
 * UserRoleDynamic under dynamic, and lists of RolesClub, RolesPicture and RolesVideo under clubs,
 * pictures and videos. Each part is parsed independently, so any of them may be null while the
 * others are set.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.RolesClub;
import com.velnetro.api.domain.RolesPicture;
import com.velnetro.api.domain.RolesVideo;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.domain.UserRoleDynamic;

import java.util.List;

public class RolesProfileResponse
  extends BaseResponse
{
  @SerializedName("clubs")
  private List<RolesClub> clubs;
  @SerializedName("dynamic")
  private UserRoleDynamic dynamic;
  @SerializedName("pictures")
  private List<RolesPicture> pictures;
  /**
   * A single UserRole object despite the plural key roles, so the JSON value here must be an
   * object rather than an array.
   */
  @SerializedName("roles")
  private UserRole roles;
  @SerializedName("videos")
  private List<RolesVideo> videos;
  
  public List<RolesClub> getClubs()
  {
    return this.clubs;
  }
  
  public UserRoleDynamic getDynamic()
  {
    return this.dynamic;
  }
  
  public List<RolesPicture> getPictures()
  {
    return this.pictures;
  }
  
  public UserRole getRoles()
  {
    return this.roles;
  }
  
  public List<RolesVideo> getVideos()
  {
    return this.videos;
  }
  
  public void setClubs(List<RolesClub> clubs)
  {
    this.clubs = clubs;
  }
  
  public void setDynamic(UserRoleDynamic dynamic)
  {
    this.dynamic = dynamic;
  }
  
  public void setPictures(List<RolesPicture> pictures)
  {
    this.pictures = pictures;
  }
  
  public void setRoles(UserRole roles)
  {
    this.roles = roles;
  }
  
  public void setVideos(List<RolesVideo> videos)
  {
    this.videos = videos;
  }
}
