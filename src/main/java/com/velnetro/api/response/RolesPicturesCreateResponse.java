/*
 * Returns the RolesPicture entries that Gson reads from the key pictures, handing back the same
 * list reference it stores, or null if the key is absent.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.RolesPicture;

import java.util.List;

public class RolesPicturesCreateResponse
  extends BaseResponse
{
  @SerializedName("pictures")
  private List<RolesPicture> pictures;
  
  public List<RolesPicture> getPictures()
  {
    return this.pictures;
  }
  
  public void setPictures(List<RolesPicture> pictures)
  {
    this.pictures = pictures;
  }
}
