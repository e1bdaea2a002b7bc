package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 俱乐部
 */
public class Club {

	/**
	 * 俱乐部标识
	 **/
	@SerializedName("id")
	private Long id;

	/**
	 * 俱乐部名称
	 **/
	@SerializedName("clubName")
	private String clubName;

	/**
	 * 俱乐部编号
	 **/
	@SerializedName("clubCode")
	private String clubCode;

	/**
	 * 俱乐部简介
	 **/
	@SerializedName("clubDesc")
	private String clubDesc;

	/**
	 * 俱乐部公告
	 **/
	@SerializedName("announcement")
	private String announcement;

	/**
	 * 公告图片
	 **/
	@SerializedName("noticeImg")
	private String noticeImg;

	/**
	 * 俱乐部头像
	 **/
	@SerializedName("imgPath")
	private String imgPath;

	/**
	 * 俱乐部地址
	 **/
	@SerializedName("loc")
	private String loc;

	/**
	 * 成员数
	 **/
	@SerializedName("memberNum")
	private Integer memberNum;

	/**
	 * 动态数
	 **/
	@SerializedName("feedNum")
	private Integer feedNum;

	/**
	 * 创建时间
	 **/
	@SerializedName("createDate")
	private Long createDate;

	/**
	 * 俱乐部类型
	 **/
	@SerializedName("type")
	private Integer type;

	/**
	 * 俱乐部状态
	 **/
	@SerializedName("status")
	private Integer status;

	/**
	 * 当前角色在俱乐部中的身份
	 **/
	@SerializedName("useRoleClubRole")
	private Integer useRoleClubRole;

	public Long getId() {
		return id;
	}

	public String getClubName() {
		return clubName;
	}

	public String getClubCode() {
		return clubCode;
	}

	public String getClubDesc() {
		return clubDesc;
	}

	public String getAnnouncement() {
		return announcement;
	}

	public String getNoticeImg() {
		return noticeImg;
	}

	public String getImgPath() {
		return imgPath;
	}

	public String getLoc() {
		return loc;
	}

	public Integer getMemberNum() {
		return memberNum;
	}

	public Integer getFeedNum() {
		return feedNum;
	}

	public Long getCreateDate() {
		return createDate;
	}

	public Integer getType() {
		return type;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getUseRoleClubRole() {
		return useRoleClubRole;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public void setClubDesc(String clubDesc) {
		this.clubDesc = clubDesc;
	}

	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

	public void setNoticeImg(String noticeImg) {
		this.noticeImg = noticeImg;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public void setLoc(String loc) {
		this.loc = loc;
	}
}
