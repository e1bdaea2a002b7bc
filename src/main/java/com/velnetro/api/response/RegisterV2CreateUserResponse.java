/*
 * Carries a JSON reply as a Gson bean whose fields are bound to the keys named in their
 * annotations. Unlike the sibling replies that carry access_token, avatars and roles, this one
 * reads its token from the key token and adds interest_name and login_name.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

public class RegisterV2CreateUserResponse
  extends BaseResponse
{
  /**
   * This is a boxed Integer, so an absent discoverType key yields null, and unboxing that into an
   * int would throw NullPointerException.
   */
  @SerializedName("discoverType")
  private Integer discoverType;
  @SerializedName("iid")
  private Long iid;
  @SerializedName("interest_name")
  private String interestName;
  @SerializedName("login_name")
  private String loginName;
  @SerializedName("token")
  private String token;
  @SerializedName("uid")
  private Long uid;
  
  public Integer getDiscoverType()
  {
    return this.discoverType;
  }
  
  public Long getIid()
  {
    return this.iid;
  }
  
  public String getInterestName()
  {
    return this.interestName;
  }
  
  public String getLoginName()
  {
    return this.loginName;
  }
  
  public String getToken()
  {
    return this.token;
  }
  
  public Long getUid()
  {
    return this.uid;
  }
  
  public void setDiscoverType(Integer discoverType)
  {
    this.discoverType = discoverType;
  }
  
  public void setIid(Long iid)
  {
    this.iid = iid;
  }
  
  public void setInterestName(String interestName)
  {
    this.interestName = interestName;
  }
  
  public void setLoginName(String loginName)
  {
    this.loginName = loginName;
  }
  
  public void setToken(String token)
  {
    this.token = token;
  }
  
  public void setUid(Long uid)
  {
    this.uid = uid;
  }
}
