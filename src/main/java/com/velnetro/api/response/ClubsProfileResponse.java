/*
 * Holds a club profile payload as Gson reads it: the Club object and four lists of feeds, members,
 * pictures and videos, each under its own JSON key. The class only stores what was sent and puts
 * no limit on list length. Each field is null when its key is absent, so callers must null-check
 * every list on its own. For example, members can arrive filled while videos is null.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Club;
import com.velnetro.api.domain.ClubMember;
import com.velnetro.api.domain.ClubPicture;
import com.velnetro.api.domain.ClubVideo;
import com.velnetro.api.domain.Feed;

import java.util.List;

/**
 * 获取俱乐部信息
 */
public class ClubsProfileResponse extends BaseResponse {

	/**
	 * 俱乐部对象
	 **/
	@SerializedName("club")
	private Club club;

	/**
	 * 俱乐部动态
	 **/
	@SerializedName("feeds")
	private List<Feed> feeds;

	/**
	 * 俱乐部成员
	 **/
	@SerializedName("members")
	private List<ClubMember> members;

	/**
	 * 俱乐部图片
	 **/
	@SerializedName("pictures")
	private List<ClubPicture> pictures;

	/**
	 * 俱乐部视频
	 **/
	@SerializedName("videos")
	private List<ClubVideo> videos;

	public Club getClub() {
		return club;
	}

	public List<Feed> getFeeds() {
		return feeds;
	}

	public List<ClubMember> getMembers() {
		return members;
	}

	public List<ClubPicture> getPictures() {
		return pictures;
	}

	public List<ClubVideo> getVideos() {
		return videos;
	}

	public void setClub(Club club) {
		this.club = club;
	}

	public void setFeeds(List<Feed> feeds) {
		this.feeds = feeds;
	}

	public void setMembers(List<ClubMember> members) {
		this.members = members;
	}

	public void setPictures(List<ClubPicture> pictures) {
		this.pictures = pictures;
	}

	public void setVideos(List<ClubVideo> videos) {
		this.videos = videos;
	}
}
