package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class RoleGroup{
  @SerializedName("cid")
  private String cid;
  @SerializedName("groupDefaultName")
  private String groupDefaultName;
  @SerializedName("groupImgPath")
  private String groupImgPath;
  @SerializedName("groupName")
  private String groupName;
  /**
   * id and rid are boxed Longs and stay null when the key is absent, so unboxing them to long
   * throws NullPointerException.
   */
  @SerializedName("id")
  private Long id;
  @SerializedName("rid")
  private Long rid;
  

  
  /**
   * 获取 id
   * @return  id
   */
  public Long getId(){
    return id;
  }
	
  /**
   * 获取 rid
   * @return  rid
   */
  public Long getRid(){
    return rid;
  } 
  
  /**
   * 获取 cid
   * @return  cid
   */
  public String getCid(){
    return cid;
  }
  
  /**
   * 获取 群组名称
   * @return  groupName
   */
  public String getGroupName(){
    return groupName;
  }
  
  /**
   * 获取 群组默认名称
   * @return  groupDefaultName
   */
  public String getGroupDefaultName(){
    return groupDefaultName;
  }

  /**
   * 获取 群组图像路径
   * @return  groupImgPath
   */
  public String getGroupImgPath(){
    return groupImgPath;
  }

  /**
   * 设置 id
   * @param id id
   */
  public void setId(Long id){
    this.id = id;
  }
	
  /**
   * 设置 rid
   * @param rid rid
   */
  public void setRid(Long rid){
    this.rid = rid;
  } 
  
  /**
   * 设置 cid
   * @param cid cid
   */
  public void setCid(String cid){
    this.cid = cid;
  }
  
  /**
   * 设置 群组名称
   * @param groupName 群组名称
   */
  public void setGroupName(String groupName){
    this.groupName = groupName;
  }
  
  /**
   * 设置 群组默认名称
   * @param groupDefaultName 群组默认名称
   */
  public void setGroupDefaultName(String groupDefaultName){
    this.groupDefaultName = groupDefaultName;
  }

  /**
   * 设置 群组图像路径
   * @param groupImgPath 群组图像路径
   */
  public void setGroupImgPath(String groupImgPath){
    this.groupImgPath = groupImgPath;
  }
  
  
  @Override
  public String toString(){
    // Null fields print as "null". With only id=5 set, the result is "RoleGroup
    // [id=5,rid=null,cid=null,groupName=null,groupDefaultName=null,groupImgPath=null]".
    StringBuilder sb = new StringBuilder();
    sb.append("RoleGroup [");
    sb.append("id="+id);
    sb.append(",rid="+rid);
    sb.append(",cid="+cid);
    sb.append(",groupName="+groupName);
    sb.append(",groupDefaultName="+groupDefaultName);
    sb.append(",groupImgPath="+groupImgPath);
    sb.append("]");
    return sb.toString();
  }

}
