/*
 * Carries a list of RolesVideo entries from videos along with two Integer counts from total and
 * roleVideoMaxNum, following the same shape as the picture-list replies.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.RolesVideo;

import java.util.List;

public class RolesVideosAllResponse
  extends BaseResponse
{
  @SerializedName("roleVideoMaxNum")
  private Integer roleVideoMaxNum;
  /**
   * The total arrives under its own key and is not computed from videos, so it need not equal the
   * list size.
   */
  @SerializedName("total")
  private Integer total;
  @SerializedName("videos")
  private List<RolesVideo> videos;
  
  public Integer getRoleVideoMaxNum()
  {
    return this.roleVideoMaxNum;
  }
  
  public Integer getTotal()
  {
    return this.total;
  }
  
  public List<RolesVideo> getVideos()
  {
    return this.videos;
  }
  
  public void setRoleVideoMaxNum(Integer roleVideoMaxNum)
  {
    this.roleVideoMaxNum = roleVideoMaxNum;
  }
  
  public void setTotal(Integer total)
  {
    this.total = total;
  }
  
  public void setVideos(List<RolesVideo> videos)
  {
    this.videos = videos;
  }
}
