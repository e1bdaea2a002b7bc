/*
 * Describes one entry as Gson maps it from JSON: counts and author details alongside a sid value
 * and the content text. Fields are only reachable through plain getters and setters that do no
 * checks, and toString lists them all in one line.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class SubjectContent{
  /**
   * These counts, here and in pariseNum, are Integer wrappers that stay null when the server
   * leaves the key out, instead of defaulting to zero.
   */
  @SerializedName("commentNum")
  private Integer commentNum;
  @SerializedName("content")
  private String content;
  @SerializedName("headImg")
  private String headImg;
  @SerializedName("id")
  private Long id;
  @SerializedName("nickName")
  private String nickName;
  /**
   * The field, getter and setter all keep the exact key spelling "pariseNum". If the field is
   * renamed, this annotation value must stay as it is for parsing to work.
   */
  @SerializedName("pariseNum")
  private Integer pariseNum;
  @SerializedName("rid")
  private Long rid;
  @SerializedName("sex")
  private Integer sex;
  @SerializedName("sid")
  private Long sid;
  @SerializedName("type")
  private Integer type;
  @SerializedName("updateTime")
  private Long updateTime;
  
  
  public Integer getCommentNum(){
    return commentNum;
  }
	
  public String getContent(){
    return content;
  }

  public String getHeadImg(){
    return headImg;
  }
  
  public Long getId(){
    return id;
  }
  
  public String getNickName(){
    return nickName;
  }
  
  public Integer getPariseNum(){
    return pariseNum;
  }
  
  public Long getRid(){
    return rid;
  }
  
  public Integer getSex(){
    return sex;
  }
  
  public Long getSid(){
    return sid;
  }

  public Integer getType(){
    return type;
  }
  
  public Long getUpdateTime(){
    return updateTime;
  }


  public void setCommentNum(Integer commentNum){
    this.commentNum = commentNum;
  }
	
  public void setContent(String content){
    this.content = content;
  }

  public void setHeadImg(String headImg){
    this.headImg = headImg;
  }
  
  public void setId(Long id){
    this.id = id;
  }
  
  public void setNickName(String nickName){
    this.nickName = nickName;
  }
  
  public void setPariseNum(Integer pariseNum){
    this.pariseNum = pariseNum;
  }
  
  public void setRid(Long rid){
    this.rid = rid;
  }
  
  public void setSex(Integer sex){
    this.sex = sex;
  }
  
  public void setSid(Long sid){
    this.sid = sid;
  }

  public void setType(Integer type){
    this.type = type;
  }
  
  public void setUpdateTime(Long updateTime){
    this.updateTime = updateTime;
  }

  
  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    sb.append("SubjectContent [");
    // With id 3, sid 9 and nothing else set, the output begins "SubjectContent
    // [id=3,sid=9,rid=null,sex=null", and every later field also prints as null.
    sb.append("id="+id);
    sb.append(",sid="+sid);
    sb.append(",rid="+rid);
    sb.append(",sex="+sex);
    sb.append(",headImg="+headImg);
    sb.append(",nickName="+nickName);
    sb.append(",type="+type);
    sb.append(",content="+content);
    sb.append(",commentNum="+commentNum);
    sb.append(",pariseNum="+pariseNum);
    sb.append(",updateTime="+updateTime);
    sb.append("]");
    return sb.toString();
  }

}
