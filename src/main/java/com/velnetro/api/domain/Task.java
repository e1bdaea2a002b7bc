/*
 * Represents one task record that Gson fills from JSON. It includes timestamps for receiving and
 * completing, the invaild_time key, and an is_complete flag. Accessors store and return values as
 * given. Nothing here derives isComplete from completeTime or compares the times, so callers must
 * keep them consistent themselves. toString prints every field for logging.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class Task{
  @SerializedName("complete_time")
  private Long completeTime;
  /**
   * This is a String, not a number type, so callers that need arithmetic on it must parse it
   * themselves.
   */
  @SerializedName("counter")
  private String counter;
  @SerializedName("describes")
  private String describes;
  @SerializedName("id")
  private Long id;
  /**
   * The field and the key keep the spelling "invaild"; changing the annotation string would stop
   * Gson from reading that key.
   */
  @SerializedName("invaild_time")
  private Long invaildTime;
  @SerializedName("is_complete")
  private Boolean isComplete;
  @SerializedName("receive_time")
  private Long receiveTime;
  @SerializedName("rid")
  private Long rid;
  @SerializedName("task_name")
  private String taskName;
  @SerializedName("task_type")
  private Integer taskType;
  
  
  public Long getCompleteTime(){
    return completeTime;
  }
	
  public String getCounter(){
    return counter;
  }
  
  public String getDescribes(){
    return describes;
  }
  
  public Long getId(){
    return id;
  }
  
  public Long getInvaildTime(){
    return invaildTime;
  }
  
  /**
   * This returns null when is_complete was absent, so a direct if on this value throws a
   * NullPointerException on unboxing.
   */
  public Boolean getIsComplete(){
    return isComplete;
  }
  
  public Long getReceiveTime(){
    return receiveTime;
  }
  
  public Long getRid(){
    return rid;
  }
  
  public String getTaskName(){
    return taskName;
  }
  
  public Integer getTaskType(){
    return taskType;
  }
  

  public void setCompleteTime(Long completeTime){
    this.completeTime = completeTime;
  }
	
  public void setCounter(String counter){
    this.counter = counter;
  }
  
  public void setDescribes(String describes){
    this.describes = describes;
  }
  
  public void setId(Long id){
    this.id = id;
  }
  
  public void setInvaildTime(Long invaildTime){
    this.invaildTime = invaildTime;
  }
  
  public void setIsComplete(Boolean isComplete){
    this.isComplete = isComplete;
  }
  
  public void setReceiveTime(Long receiveTime){
    this.receiveTime = receiveTime;
  }
  
  public void setRid(Long rid){
    this.rid = rid;
  }
  
  public void setTaskName(String taskName){
    this.taskName = taskName;
  }
  
  public void setTaskType(Integer taskType){
    this.taskType = taskType;
  }
  
  
  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    sb.append("Task [");
    // A Task with id 1, isComplete false and nothing else set prints "Task
    // [id=1,rid=null,taskName=null,describes=null,taskType=null,counter=null,isComplete=false,receiveTime=null,completeTime=null,invaildTime=null]".
    sb.append("id="+id);
    sb.append(",rid="+rid);
    sb.append(",taskName="+taskName);
    sb.append(",describes="+describes);
    sb.append(",taskType="+taskType);
    sb.append(",counter="+counter);
    sb.append(",isComplete="+isComplete);
    sb.append(",receiveTime="+receiveTime);
    sb.append(",completeTime="+completeTime);
    sb.append(",invaildTime="+invaildTime);
    sb.append("]");
    return sb.toString();
  }

}
