/*
 * Holds the club video list Gson reads, with two counts beside it: total, and clubVideoMaxNum
 * under its camel-case key. Neither count is computed here; both come from the JSON and are null
 * when absent.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.ClubVideo;

import java.util.List;

/**
 * 获取所有视频
 */
public class ClubsVideosAllResponse extends BaseResponse {

	/**
	 * 俱乐部最多添加视频个数
	 **/
	@SerializedName("clubVideoMaxNum")
	private Integer clubVideoMaxNum;

	/**
	 * 俱乐部视频总数
	 **/
	@SerializedName("total")
	private Integer total;

	/**
	 * 俱乐部视频集合
	 **/
	@SerializedName("videos")
	private List<ClubVideo> videos;

	/**
	 * Unbox only after a null check, for example before comparing total against this limit.
	 */
	public Integer getClubVideoMaxNum() {
		return clubVideoMaxNum;
	}

	public Integer getTotal() {
		return total;
	}

	public List<ClubVideo> getVideos() {
		return videos;
	}

	public void setClubVideoMaxNum(Integer clubVideoMaxNum) {
		this.clubVideoMaxNum = clubVideoMaxNum;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public void setVideos(List<ClubVideo> videos) {
		this.videos = videos;
	}

}
