/*
 * Carries one record that Gson builds from a JSON object. Its keys are camelCase names such as
 * createTime and parentId, rather than the underscore style of most sibling classes. Every
 * accessor reads or writes its field directly with no validation, so any combination of nulls is
 * allowed. toString prints every field in a fixed order for logging.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class Subject{
  @SerializedName("content")
  private String content;
  @SerializedName("createTime")
  private Long createTime;
  @SerializedName("id")
  private Long id;
  @SerializedName("iid")
  private Long iid;
  /**
   * This is kept as a single String, not a list; nothing in this class splits or parses it, so any
   * structure inside is left to callers.
   */
  @SerializedName("images")
  private String images;
  /**
   * This is an Integer wrapper and is null when the key is missing, so callers doing arithmetic on
   * it must check for null before unboxing.
   */
  @SerializedName("joins")
  private Integer joins;
  @SerializedName("joinsImages")
  private String joinsImages;
  /**
   * This Long may be null, so a missing parentId key cannot be told apart here from an explicit
   * JSON null.
   */
  @SerializedName("parentId")
  private Long parentId;
  @SerializedName("rid")
  private Long rid;
  @SerializedName("title")
  private String title;
  @SerializedName("type")
  private Integer type;
  @SerializedName("updateTime")
  private Long updateTime;
  
  
  public String getContent(){
    return content;
  }
	
  public Long getCreateTime(){
    return createTime;
  }

  public Long getId(){
    return id;
  }
  
  public Long getIid(){
    return iid;
  }
  
  public String getImages(){
    return images;
  }
  
  public Integer getJoins(){
    return joins;
  }
  
  public String getJoinsImages(){
    return joinsImages;
  }
  
  public Long getParentId(){
    return parentId;
  }
  
  public Long getRid(){
    return rid;
  }
  
  public String getTitle(){
    return title;
  }

  public Integer getType(){
    return type;
  }
  
  public Long getUpdateTime(){
    return updateTime;
  }


  public void setContent(String content){
    this.content = content;
  }
	
  public void setCreateTime(Long createTime){
    this.createTime = createTime;
  }

  public void setId(Long id){
    this.id = id;
  }
  
  public void setIid(Long iid){
    this.iid = iid;
  }
  
  public void setImages(String images){
    this.images = images;
  }
  
  public void setJoins(Integer joins){
    this.joins = joins;
  }
  
  public void setJoinsImages(String joinsImages){
    this.joinsImages = joinsImages;
  }
  
  public void setParentId(Long parentId){
    this.parentId = parentId;
  }
  
  public void setRid(Long rid){
    this.rid = rid;
  }
  
  public void setTitle(String title){
    this.title = title;
  }

  public void setType(Integer type){
    this.type = type;
  }
  
  public void setUpdateTime(Long updateTime){
    this.updateTime = updateTime;
  }

  
  @Override
  public String toString(){
    // content and images are printed in full, so a long content value makes the log line just as
    // long.
    StringBuilder sb = new StringBuilder();
    sb.append("Subject [");
    sb.append("id="+id);
    sb.append(",iid="+iid);
    sb.append(",parentId="+parentId);
    sb.append(",type="+type);
    sb.append(",rid="+rid);
    sb.append(",title="+title);
    sb.append(",content="+content);
    sb.append(",images="+images);
    sb.append(",joins="+joins);
    sb.append(",joinsImages="+joinsImages);
    sb.append(",createTime="+createTime);
    sb.append(",updateTime="+updateTime);
    sb.append("]");
    return sb.toString();
  }

}
