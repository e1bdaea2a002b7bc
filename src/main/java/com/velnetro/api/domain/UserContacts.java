/*
 * Holds one contact entry read from JSON by Gson. It combines the contact's names and phone
 * numbers with login_mobile, imei, rid, uid and two relationship flags. Accessors pass values
 * through unchanged, and toString prints every field in one line, including both phone values and
 * imei.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class UserContacts{
  @SerializedName("contacts_name")
  private String contactsName;
  @SerializedName("head_img")
  private String headImg;
  @SerializedName("imei")
  private String imei;
  /**
   * Both relationship flags are Boolean wrappers, so an absent key leaves null, which callers must
   * handle before treating the value as true or false.
   */
  @SerializedName("is_follower")
  private Boolean isFollower;
  /**
   * This is the only camelCase key in this class, while is_follower beside it uses an underscore,
   * so each key must be spelled exactly as written here.
   */
  @SerializedName("isFriend")
  private Boolean isFriend;
  @SerializedName("login_mobile")
  private String loginMobile;
  @SerializedName("mobile")
  private String mobile;
  @SerializedName("nickname")
  private String nickname;
  @SerializedName("rid")
  private Long rid;
  @SerializedName("uid")
  private Long uid;
  
  
  public String getContactsName(){
    return contactsName;
  }
	
  public String getHeadImg(){
    return headImg;
  }
  
  public String getImei(){
    return imei;
  }
  
  public Boolean getIsFollower(){
    return isFollower;
  }
  
  public Boolean getIsFriend(){
    return isFriend;
  }
  
  public String getLoginMobile(){
    return loginMobile;
  }
  
  public String getMobile(){
    return mobile;
  }
  
  public String getNickname(){
    return nickname;
  }
  
  public Long getRid(){
    return rid;
  }
  
  public Long getUid(){
    return uid;
  }
  

  public void setContactsName(String contactsName){
    this.contactsName = contactsName;
  }
	
  public void setHeadImg(String headImg){
    this.headImg = headImg;
  }
  
  public void setImei(String imei){
    this.imei = imei;
  }
  
  public void setIsFollower(Boolean isFollower){
    this.isFollower = isFollower;
  }
  
  public void setIsFriend(Boolean isFriend){
    this.isFriend = isFriend;
  }
  
  public void setLoginMobile(String loginMobile){
    this.loginMobile = loginMobile;
  }
  
  public void setMobile(String mobile){
    this.mobile = mobile;
  }
  
  public void setNickname(String nickname){
    this.nickname = nickname;
  }
  
  public void setRid(Long rid){
    this.rid = rid;
  }
  
  public void setUid(Long uid){
    this.uid = uid;
  }
  
  
  @Override
  public String toString(){
    // The output starts with loginMobile and imei rather than following declaration order.
    // Anything that logs this record writes those values and the phone numbers as plain text.
    StringBuilder sb = new StringBuilder();
    sb.append("UserContacts [");
    sb.append("loginMobile="+loginMobile);
    sb.append(",imei="+imei);
    sb.append(",uid="+uid);
    sb.append(",mobile="+mobile);
    sb.append(",contactsName="+contactsName);
    sb.append(",nickname="+nickname);
    sb.append(",rid="+rid);
    sb.append(",headImg="+headImg);
    sb.append(",isFollower="+isFollower);
    sb.append(",isFriend="+isFriend);
    sb.append("]");
    return sb.toString();
  }

}
