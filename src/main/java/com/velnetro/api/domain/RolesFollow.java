/*
 * Models one followed role as Gson maps it from JSON: the nested UserRole, a Long add_time and an
 * is_bilateral_follow flag, exposed through plain getters and setters.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 关注的人
 *
 */
public class RolesFollow{
  @SerializedName("add_time")
  private Long addTime;
  /**
   * This is a wrapper Boolean, so it is null rather than false when the JSON omits the key.
   */
  @SerializedName("is_bilateral_follow")
  private Boolean isBilateralFollow;
  @SerializedName("role")
  private UserRole role;
  

  public Long getAddTime(){
    return addTime;
  }
	
  public Boolean getIsBilateralFollow(){
    return isBilateralFollow;
  }

  public UserRole getRole(){
    return role;
  }
  
  public void setAddTime(Long addTime){
    this.addTime = addTime;
  }
	
  public void setIsBilateralFollow(Boolean isBilateralFollow){
    this.isBilateralFollow = isBilateralFollow;
  }

  public void setRole(UserRole role){
    this.role = role;
  }


  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    sb.append("RolesFollow [");
    // The nested role is printed first, through UserRole's toString, or as "null" when it is
    // absent.
    sb.append("role="+role);
    sb.append(",addTime="+addTime);
    sb.append(",isBilateralFollow="+isBilateralFollow);
    sb.append("]");
    return sb.toString();
  }

}
