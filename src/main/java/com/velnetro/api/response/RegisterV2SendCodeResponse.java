/*
 * Carries a reply holding a text message and a numeric status, which Gson reads from the keys
 * message and stauts.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

public class RegisterV2SendCodeResponse
  extends BaseResponse
{
  @SerializedName("message")
  private String message;
  /**
   * Bound to the key stauts exactly as written. It is an Integer, so an absent key reads as null.
   */
  @SerializedName("stauts")
  private Integer stauts;
  
  public String getMessage()
  {
    return this.message;
  }
  
  public Integer getStauts()
  {
    return this.stauts;
  }
  
  public void setMessage(String message)
  {
    this.message = message;
  }
  
  public void setStauts(Integer stauts)
  {
    this.stauts = stauts;
  }
}
