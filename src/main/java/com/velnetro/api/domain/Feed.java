package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 动态
 */
public class Feed {

	/**
	 * 动态标识
	 **/
	@SerializedName("feedId")
	private Long feedId;

	/**
	 * 动态类型
	 **/
	@SerializedName("feedType")
	private Integer feedType;

	/**
	 * 动态内容 (json)
	 **/
	@SerializedName("feedContent")
	private String feedContent;

	/**
	 * 发布时间
	 **/
	@SerializedName("feedTime")
	private Long feedTime;

	/**
	 * 位置 (json)
	 **/
	@SerializedName("location")
	private String location;

	/**
	 * 转发数
	 **/
	@SerializedName("forwardNum")
	private Integer forwardNum;

	/**
	 * 评论数
	 **/
	@SerializedName("relpyNum")
	private Integer relpyNum;

	/**
	 * 点赞数
	 **/
	@SerializedName("praiseNum")
	private Integer praiseNum;

	/**
	 * 是否被我点赞
	 **/
	@SerializedName("isPraiseByMe")
	private Boolean isPraiseByMe;

	/**
	 * 发布者角色标识
	 **/
	@SerializedName("senderId")
	private Long senderId;

	/**
	 * 发布者昵称
	 **/
	@SerializedName("senderName")
	private String senderName;

	/**
	 * 发布者头像
	 **/
	@SerializedName("senderImg")
	private String senderImg;

	/**
	 * 发布者等级
	 **/
	@SerializedName("senderLevel")
	private Integer senderLevel;

	/**
	 * 发布者性别
	 **/
	@SerializedName("senderSex")
	private Integer senderSex;

	/**
	 * 是否属于俱乐部
	 **/
	@SerializedName("isBelongClub")
	private Boolean isBelongClub;

	/**
	 * 所属者标识 (俱乐部或角色)
	 **/
	@SerializedName("feedBelongId")
	private Long feedBelongId;

	/**
	 * 发布终端类型
	 **/
	@SerializedName("phoneType")
	private String phoneType;

	/**
	 * 来源
	 **/
	@SerializedName("source")
	private String source;

	public Long getFeedId() {
		return feedId;
	}

	public Integer getFeedType() {
		return feedType;
	}

	public String getFeedContent() {
		return feedContent;
	}

	public Long getFeedTime() {
		return feedTime;
	}

	public String getLocation() {
		return location;
	}

	public Integer getForwardNum() {
		return forwardNum;
	}

	public Integer getRelpyNum() {
		return relpyNum;
	}

	public Integer getPraiseNum() {
		return praiseNum;
	}

	public Boolean getIsPraiseByMe() {
		return isPraiseByMe;
	}

	public Long getSenderId() {
		return senderId;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getSenderImg() {
		return senderImg;
	}

	public Integer getSenderLevel() {
		return senderLevel;
	}

	public Integer getSenderSex() {
		return senderSex;
	}

	public Boolean getIsBelongClub() {
		return isBelongClub;
	}

	public Long getFeedBelongId() {
		return feedBelongId;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public String getSource() {
		return source;
	}

	public void setFeedId(Long feedId) {
		this.feedId = feedId;
	}

	public void setFeedType(Integer feedType) {
		this.feedType = feedType;
	}

	public void setFeedContent(String feedContent) {
		this.feedContent = feedContent;
	}

	public void setFeedTime(Long feedTime) {
		this.feedTime = feedTime;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setForwardNum(Integer forwardNum) {
		this.forwardNum = forwardNum;
	}

	public void setRelpyNum(Integer relpyNum) {
		this.relpyNum = relpyNum;
	}

	public void setPraiseNum(Integer praiseNum) {
		this.praiseNum = praiseNum;
	}

	public void setIsPraiseByMe(Boolean isPraiseByMe) {
		this.isPraiseByMe = isPraiseByMe;
	}

	public void setSenderId(Long senderId) {
		this.senderId = senderId;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setSenderImg(String senderImg) {
		this.senderImg = senderImg;
	}

	public void setSenderLevel(Integer senderLevel) {
		this.senderLevel = senderLevel;
	}

	public void setSenderSex(Integer senderSex) {
		this.senderSex = senderSex;
	}

	public void setIsBelongClub(Boolean isBelongClub) {
		this.isBelongClub = isBelongClub;
	}

	public void setFeedBelongId(Long feedBelongId) {
		this.feedBelongId = feedBelongId;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}
}
