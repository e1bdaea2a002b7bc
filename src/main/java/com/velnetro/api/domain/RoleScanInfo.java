/*
 * Holds one record that Gson fills from a JSON object. Each key named in a @SerializedName
 * annotation maps to the field below it, and a field stays null when its key is missing. Getters
 * and setters only read and write those fields, with no checks or conversions, and toString joins
 * every field into one line for logging. The class keeps no shared state and needs no call order.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RoleScanInfo{
  /**
   * The annotation value, not the Java field name, is the JSON key. Renaming a field leaves
   * parsing intact, but changing the string here breaks the mapping for that key.
   */
  @SerializedName("background_img_path")
  private String backgroundImgPath;
  /**
   * This value is a java.util.Date, while the time-like values in the sibling classes are Long, so
   * how it parses depends on how the Gson instance in use handles dates.
   */
  @SerializedName("birthdate")
  private Date birthdate;
  @SerializedName("friend_type")
  private Integer friendType;
  @SerializedName("id")
  private Long id;
  @SerializedName("img_path")
  private String imgPath;
  @SerializedName("interest_id")
  private Long interestId;
  @SerializedName("interest_name")
  private String interestName;
  /**
   * This is a Boolean wrapper rather than boolean, so a missing key stays null instead of turning
   * into false.
   */
  @SerializedName("is_deleted")
  private Boolean isDeleted;
  @SerializedName("level")
  private Integer level;
  @SerializedName("nickname")
  private String nickname;
  /**
   * This is the only key in this class written in camelCase; the others use underscores, so match
   * the exact spelling when adding or comparing keys.
   */
  @SerializedName("operateType")
  private Integer operateType;
  @SerializedName("role_public")
  private Boolean rolePublic;
  @SerializedName("sex")
  private Integer sex;
  @SerializedName("signature")
  private String signature;
  @SerializedName("status")
  private Integer status;
  @SerializedName("type")
  private Integer type;
  @SerializedName("uid")
  private Long uid;
  

  public String getBackgroundImgPath(){
    return backgroundImgPath;
  }
	
  public Date getBirthdate(){
    return birthdate;
  } 
  
  public Integer getFriendType(){
    return friendType;
  }
  
  public Long getId(){
    return id;
  }

  public String getImgPath(){
    return imgPath;
  }
  
  public Long getInterestId(){
    return interestId;
  }
  
  public String getInterestName(){
    return interestName;
  }
  
  public Boolean getIsDeleted(){
    return isDeleted;
  }
  
  public Integer getLevel(){
    return level;
  }
  
  public String getNickname(){
    return nickname;
  }
  
  public Integer getOperateType(){
    return operateType;
  }

  public Boolean getRolePublic(){
    return rolePublic;
  }
  
  public Integer getSex(){
    return sex;
  }
  
  public String getSignature(){
    return signature;
  }

  public Integer getStatus(){
    return status;
  }
  
  public Integer getType(){
    return type;
  }

  public Long getUid(){
    return uid;
  }

  public void setBackgroundImgPath(String backgroundImgPath){
    this.backgroundImgPath = backgroundImgPath;
  }
	
  /**
   * This stores the passed reference itself, so later changes to that Date object also show up in
   * this record.
   */
  public void setBirthdate(Date birthdate){
    this.birthdate = birthdate;
  } 
  
  public void setFriendType(Integer friendType){
    this.friendType = friendType;
  }
  
  public void setId(Long id){
    this.id = id;
  }

  public void setImgPath(String imgPath){
    this.imgPath = imgPath;
  }
  
  public void setInterestId(Long interestId){
    this.interestId = interestId;
  }
  
  public void setInterestName(String interestName){
    this.interestName = interestName;
  }
  
  public void setIsDeleted(Boolean isDeleted){
    this.isDeleted = isDeleted;
  }
  
  public void setLevel(Integer level){
    this.level = level;
  }
  
  public void setNickname(String nickname){
    this.nickname = nickname;
  }
  
  public void setOperateType(Integer operateType){
    this.operateType = operateType;
  }

  public void setRolePublic(Boolean rolePublic){
    this.rolePublic = rolePublic;
  }
  
  public void setSex(Integer sex){
    this.sex = sex;
  }
  
  public void setSignature(String signature){
    this.signature = signature;
  }

  public void setStatus(Integer status){
    this.status = status;
  }
  
  public void setType(Integer type){
    this.type = type;
  }

  public void setUid(Long uid){
    this.uid = uid;
  }

  
  @Override
  public String toString(){
    // Fields are appended in a different order from their declarations, starting with id,
    // interestId and uid. Null values print as "null" through string concatenation, so an empty
    // record begins "RoleScanInfo [id=null,interestId=null".
    StringBuilder sb = new StringBuilder();
    sb.append("RoleScanInfo [");
    sb.append("id="+id);
    sb.append(",interestId="+interestId);
    sb.append(",uid="+uid);
    sb.append(",type="+type);
    sb.append(",level="+level);
    sb.append(",rolePublic="+rolePublic);
    sb.append(",status="+status);
    sb.append(",isDeleted="+isDeleted);
    sb.append(",nickname="+nickname);
    sb.append(",signature="+signature);
    sb.append(",imgPath="+imgPath);
    sb.append(",backgroundImgPath="+backgroundImgPath);
    sb.append(",sex="+sex);
    sb.append(",birthdate="+birthdate);
    sb.append(",interestName="+interestName);
    sb.append(",friendType="+friendType);
    sb.append(",operateType="+operateType);
    sb.append("]");
    return sb.toString();
  }

}
