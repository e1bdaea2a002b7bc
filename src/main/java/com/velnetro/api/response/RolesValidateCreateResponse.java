/*
 * Holds a Boolean from is_create, a message text and an Integer from surplusRoleNum, each bound by
 * Gson to its annotated key.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

public class RolesValidateCreateResponse
  extends BaseResponse
{
  /**
   * A boxed Boolean, so an absent key gives null. Test it with Boolean.TRUE.equals rather than by
   * unboxing, which would throw on null.
   */
  @SerializedName("is_create")
  private Boolean isCreate;
  @SerializedName("message")
  private String message;
  @SerializedName("surplusRoleNum")
  private Integer surplusRoleNum;
  
  public Boolean getIsCreate()
  {
    return this.isCreate;
  }
  
  public String getMessage()
  {
    return this.message;
  }
  
  public Integer getSurplusRoleNum()
  {
    return this.surplusRoleNum;
  }
  
  public void setIsCreate(Boolean isCreate)
  {
    this.isCreate = isCreate;
  }
  
  public void setMessage(String message)
  {
    this.message = message;
  }
  
  public void setSurplusRoleNum(Integer surplusRoleNum)
  {
    this.surplusRoleNum = surplusRoleNum;
  }
}
