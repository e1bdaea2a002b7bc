/*
 * Has the same three fields and keys as RolesPicturesAllResponse, a RolesPicture list and two
 * Integer counts, so both replies can be read the same way.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.RolesPicture;

import java.util.List;

public class RolesPicturesListResponse
  extends BaseResponse
{
  @SerializedName("pictures")
  private List<RolesPicture> pictures;
  @SerializedName("rolePictureMaxNum")
  private Integer rolePictureMaxNum;
  /**
   * Stored as its own field rather than computed from pictures, so a caller that needs the list
   * length should call size() on the list.
   */
  @SerializedName("total")
  private Integer total;
  
  public List<RolesPicture> getPictures()
  {
    return this.pictures;
  }
  
  public Integer getRolePictureMaxNum()
  {
    return this.rolePictureMaxNum;
  }
  
  public Integer getTotal()
  {
    return this.total;
  }
  
  public void setPictures(List<RolesPicture> pictures)
  {
    this.pictures = pictures;
  }
  
  public void setRolePictureMaxNum(Integer rolePictureMaxNum)
  {
    this.rolePictureMaxNum = rolePictureMaxNum;
  }
  
  public void setTotal(Integer total)
  {
    this.total = total;
  }
}
