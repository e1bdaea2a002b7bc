/*
 * Holds an id, a file_url string and an add_time value that Gson reads from JSON, with plain
 * accessors and a one-line toString.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class RolesPicture{
  @SerializedName("add_time")
  private Long addTime;
  @SerializedName("file_url")
  private String fileUrl;
  @SerializedName("id")
  private Long id;
	
  public Long getAddTime(){
    return addTime;
  }
  
  public String getFileUrl(){
    return fileUrl;
  }

  public Long getId(){
    return id;
  }
  
  public void setAddTime(Long addTime){
    this.addTime = addTime;
  }
  
  public void setFileUrl(String fileUrl){
    this.fileUrl = fileUrl;
  }

  public void setId(Long id){
    this.id = id;
  }


  @Override
  public String toString(){
    // A missing key prints as null: with id 7, no file_url and add_time 100, this yields
    // "RolesPicture [id=7,fileUrl=null,addTime=100]".
    StringBuilder sb = new StringBuilder();
    sb.append("RolesPicture [");
    sb.append("id="+id);
    sb.append(",fileUrl="+fileUrl);
    sb.append(",addTime="+addTime);
    sb.append("]");
    return sb.toString();
  }

}
