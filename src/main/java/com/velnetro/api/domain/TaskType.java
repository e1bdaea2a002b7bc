/*
 * Groups a list of Task objects under a type_name string as Gson reads them from JSON. toString
 * nests each task's own output.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskType{
  @SerializedName("tasks")
  private List<Task> tasks;
  @SerializedName("type_name")
  private String typeName;
  
    
  public List<Task> getTasks(){
    // This returns the stored list itself, so changes a caller makes to it alter this object.
    return tasks;
  }
  
  public String getTypeName(){
    return typeName;
  }
  

  public void setTasks(List<Task> tasks){
    this.tasks = tasks;
  }
  
  public void setTypeName(String typeName){
    this.typeName = typeName;
  }
  
  
  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    sb.append("TaskType [");
    sb.append("typeName="+typeName);
    sb.append(",tasks="+tasks);
    sb.append("]");
    return sb.toString();
  }

}
