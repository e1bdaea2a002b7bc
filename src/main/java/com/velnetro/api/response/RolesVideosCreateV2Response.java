/*
 * Wraps one RolesVideo that Gson reads from the key video, which is null when the key is absent.
 * This differs from RolesVideosCreateResponse, which declares no fields.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.RolesVideo;

public class RolesVideosCreateV2Response
  extends BaseResponse
{
  @SerializedName("video")
  private RolesVideo video;
  
  public RolesVideo getVideo()
  {
    return this.video;
  }
  
  public void setVideo(RolesVideo video)
  {
    this.video = video;
  }
}
