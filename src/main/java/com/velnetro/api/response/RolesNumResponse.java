/*
 * Reports three role counts, which Gson reads from the keys maxRoleNum, residueRoleNum and
 * userRoleNum.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

public class RolesNumResponse
  extends BaseResponse
{
  /**
   * Each count is an Integer, and a missing key leaves it null. Nothing here ties the three
   * together, so a caller that relies on a sum or difference between them must check it.
   */
  @SerializedName("maxRoleNum")
  private Integer maxRoleNum;
  @SerializedName("residueRoleNum")
  private Integer residueRoleNum;
  @SerializedName("userRoleNum")
  private Integer userRoleNum;
  
  public Integer getMaxRoleNum()
  {
    return this.maxRoleNum;
  }
  
  public Integer getResidueRoleNum()
  {
    return this.residueRoleNum;
  }
  
  public Integer getUserRoleNum()
  {
    return this.userRoleNum;
  }
  
  public void setMaxRoleNum(Integer maxRoleNum)
  {
    this.maxRoleNum = maxRoleNum;
  }
  
  public void setResidueRoleNum(Integer residueRoleNum)
  {
    this.residueRoleNum = residueRoleNum;
  }
  
  public void setUserRoleNum(Integer userRoleNum)
  {
    this.userRoleNum = userRoleNum;
  }
}
