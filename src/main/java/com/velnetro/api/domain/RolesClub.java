/*
 * Pairs a Club with Long add_time and Integer club_role values, which Gson reads from JSON through
 * the @SerializedName keys. Accessors pass values through unchanged, and toString prints all three
 * for logging.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class RolesClub{
  @SerializedName("add_time")
  private Long addTime;
  @SerializedName("club")
  private Club club;
  @SerializedName("club_role")
  private Integer clubRole;
  
  
  public Long getAddTime(){
    return addTime;
  }
	
  public Club getClub(){
    return club;
  }

  public Integer getClubRole(){
    return clubRole;
  }
  

  public void setAddTime(Long addTime){
    this.addTime = addTime;
  }
	
  public void setClub(Club club){
    this.club = club;
  }

  public void setClubRole(Integer clubRole){
    this.clubRole = clubRole;
  }

  
  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    sb.append("RolesClub [");
    // The concatenation calls the nested Club's own toString, or prints "null" when club is
    // absent.
    sb.append("club="+club);
    sb.append(",addTime="+addTime);
    sb.append(",clubRole="+clubRole);
    sb.append("]");
    return sb.toString();
  }

}
