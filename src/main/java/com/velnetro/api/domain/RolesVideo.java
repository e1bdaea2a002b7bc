/*
 * Carries the same id, file_url and add_time keys used for pictures, plus a play_time Integer and
 * a video_img_url string. Gson fills all of them from the JSON keys given in the annotations.
 * Accessors store and return values unchanged, and toString prints them for logging.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class RolesVideo{
  @SerializedName("add_time")
  private Long addTime;
  @SerializedName("file_url")
  private String fileUrl;
  @SerializedName("id")
  private Long id;
  /**
   * This is an Integer wrapper, so an absent play_time stays null; this class applies no unit or
   * range to it.
   */
  @SerializedName("play_time")
  private Integer playTime;
  @SerializedName("video_img_url")
  private String videoImgUrl;
  
  
  public Long getAddTime(){
    return addTime;
  }
	
  public String getFileUrl(){
    return fileUrl;
  }
  
  public Long getId(){
    return id;
  }
  
  public Integer getPlayTime(){
    return playTime;
  }
  
  public String getVideoImgUrl(){
    return videoImgUrl;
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
  
  public void setPlayTime(Integer playTime){
    this.playTime = playTime;
  }
  
  public void setVideoImgUrl(String videoImgUrl){
    this.videoImgUrl = videoImgUrl;
  }


  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    sb.append("RolesVideo [");
    sb.append("id="+id);
    sb.append(",fileUrl="+fileUrl);
    sb.append(",addTime="+addTime);
    sb.append(",videoImgUrl="+videoImgUrl);
    sb.append(",playTime="+playTime);
    sb.append("]");
    return sb.toString();
  }

}
