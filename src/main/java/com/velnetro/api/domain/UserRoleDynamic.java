/*
 * Carries the per-role counters Gson reads from a JSON object, such as fans, follows, friends,
 * feeds, pictures, videos and tasks, with a getter and setter for each and a toString for logging.
 * Every counter is a boxed Integer that stays null when its key is absent, so a null means the
 * value was not sent, not that it was zero.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 用户角色动态信息
 */
public class UserRoleDynamic   {

	/**
	 * 评论数
	 **/
	@SerializedName("comment_num")
	private Integer commentNum;

	/**
	 * 粉丝数
	 **/
	@SerializedName("fans_num")
	private Integer fansNum;

	/**
	 * 收藏数
	 **/
	@SerializedName("favorite_num")
	private Integer favoriteNum;

	/**
	 * 动态数
	 **/
	@SerializedName("feed_num")
	private Integer feedNum;

	/**
	 * 关注数
	 **/

	@SerializedName("follow_num")
	private Integer followNum;

	/**
	 * 好友数
	 **/

	@SerializedName("friend_num")
	private Integer friendNum;

	/**
	 * 兴趣数
	 **/

	@SerializedName("interest_num")
	private Integer interestNum;

	/**
	 * 图片数
	 **/
	@SerializedName("pictures_num")
	private Integer picturesNum;

	/**
	 * 俱乐部数
	 **/
	@SerializedName("role_club_Num")
	private Integer roleClubNum;

	/**
	 * 任务数
	 **/
	@SerializedName("task_num")
	private Integer taskNum;

	/**
	 * 视频数
	 **/
	@SerializedName("videos_num")
	private Integer videosNum;

	public Integer getCommentNum() {
		return commentNum;
	}

	/**
	 * Returns null when fans_num was absent; summing or unboxing this or any other counter needs a
	 * null check or a default, for example treating null as 0.
	 */
	public Integer getFansNum() {
		return fansNum;
	}

	public Integer getFavoriteNum() {
		return favoriteNum;
	}

	public Integer getFeedNum() {
		return feedNum;
	}

	public Integer getFollowNum() {
		return followNum;
	}

	public Integer getFriendNum() {
		return friendNum;
	}

	public Integer getInterestNum() {
		return interestNum;
	}

	public Integer getPicturesNum() {
		return picturesNum;
	}

	/**
	 * Backed by the JSON key role_club_Num, whose capital N must match the payload exactly because
	 * Gson compares key names case-sensitively; a payload that uses role_club_num leaves this
	 * null.
	 */
	public Integer getRoleClubNum() {
		return roleClubNum;
	}

	public Integer getTaskNum() {
		return taskNum;
	}

	public Integer getVideosNum() {
		return videosNum;
	}

	public void setCommentNum(Integer commentNum) {
		this.commentNum = commentNum;
	}

	public void setFansNum(Integer fansNum) {
		this.fansNum = fansNum;
	}

	public void setFavoriteNum(Integer favoriteNum) {
		this.favoriteNum = favoriteNum;
	}

	public void setFeedNum(Integer feedNum) {
		this.feedNum = feedNum;
	}

	public void setFollowNum(Integer followNum) {
		this.followNum = followNum;
	}

	public void setFriendNum(Integer friendNum) {
		this.friendNum = friendNum;
	}

	public void setInterestNum(Integer interestNum) {
		this.interestNum = interestNum;
	}

	public void setPicturesNum(Integer picturesNum) {
		this.picturesNum = picturesNum;
	}

	public void setRoleClubNum(Integer roleClubNum) {
		this.roleClubNum = roleClubNum;
	}

	public void setTaskNum(Integer taskNum) {
		this.taskNum = taskNum;
	}

	public void setVideosNum(Integer videosNum) {
		this.videosNum = videosNum;
	}

	@Override
	public String toString() {
		// Prints the counters in a fixed order that differs from declaration order, starting with
		// followNum; null counters appear as the text null.
		return "UserRoleDynamic [" +

		"followNum=" + this.followNum

		+ ",fansNum=" + this.fansNum

		+ ",friendNum=" + this.friendNum

		+ ",roleClubNum=" + this.roleClubNum

		+ ",favoriteNum=" + this.favoriteNum

		+ ",picturesNum=" + this.picturesNum

		+ ",videosNum=" + this.videosNum

		+ ",feedNum=" + this.feedNum

		+ ",taskNum=" + this.taskNum

		+ ",commentNum=" + this.commentNum

		+ ",interestNum=" + this.interestNum

		+ "]";
	}
}
