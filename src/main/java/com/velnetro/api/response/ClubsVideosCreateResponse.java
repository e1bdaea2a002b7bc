/*
 * Holds one ClubVideo object that Gson reads from the key clubVideo; it is null when the key is
 * missing, so check it before reading its fields.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.ClubVideo;

/**
 * 添加俱乐部视频
 */
public class ClubsVideosCreateResponse extends BaseResponse {

	/**
	 * 俱乐部视频
	 **/
	@SerializedName("clubVideo")
	private ClubVideo clubVideo;

	public ClubVideo getClubVideo() {
		return clubVideo;
	}

	public void setClubVideo(ClubVideo clubVideo) {
		this.clubVideo = clubVideo;
	}

}
