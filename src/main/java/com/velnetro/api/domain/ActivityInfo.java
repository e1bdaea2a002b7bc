package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 活动信息
 */
public class ActivityInfo {

	/**
	 * 活动标识
	 **/
	@SerializedName("id")
	private Long id;

	/**
	 * 活动标题
	 **/
	@SerializedName("title")
	private String title;

	/**
	 * 活动海报
	 **/
	@SerializedName("poster")
	private String poster;

	/**
	 * 开始时间
	 **/
	@SerializedName("startTime")
	private Long startTime;

	/**
	 * 结束时间
	 **/
	@SerializedName("endTime")
	private Long endTime;

	/**
	 * 活动状态
	 **/
	@SerializedName("activityStatus")
	private Integer activityStatus;

	/**
	 * 活动类型
	 **/
	@SerializedName("activityType")
	private Integer activityType;

	/**
	 * 活动子类型
	 **/
	@SerializedName("subType")
	private Integer subType;

	/**
	 * 活动子标签
	 **/
	@SerializedName("subTag")
	private Integer subTag;

	/**
	 * 活动地址
	 **/
	@SerializedName("address")
	private String address;

	/**
	 * 出发地
	 **/
	@SerializedName("begAddr")
	private String begAddr;

	/**
	 * 目的地
	 **/
	@SerializedName("endAddr")
	private String endAddr;

	/**
	 * 行程天数
	 **/
	@SerializedName("tripDur")
	private Integer tripDur;

	/**
	 * 费用
	 **/
	@SerializedName("cost")
	private Double cost;

	/**
	 * 费用类型
	 **/
	@SerializedName("costType")
	private Integer costType;

	/**
	 * 报名人数
	 **/
	@SerializedName("joinNumber")
	private Integer joinNumber;

	/**
	 * 点赞数
	 **/
	@SerializedName("praiseNum")
	private Integer praiseNum;

	/**
	 * 是否已点赞
	 **/
	@SerializedName("isPraise")
	private Boolean isPraise;

	/**
	 * 发起人头像
	 **/
	@SerializedName("leaderHead")
	private String leaderHead;

	/**
	 * 发起人性别
	 **/
	@SerializedName("leaderSex")
	private Integer leaderSex;

	/**
	 * 约伴人数
	 **/
	@SerializedName("mateNum")
	private Integer mateNum;

	/**
	 * 约伴标签
	 **/
	@SerializedName("mateTags")
	private String mateTags;

	/**
	 * 约伴类型
	 **/
	@SerializedName("mateType")
	private Integer mateType;

	public Long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPoster() {
		return poster;
	}

	public Long getStartTime() {
		return startTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public Integer getActivityStatus() {
		return activityStatus;
	}

	public Integer getActivityType() {
		return activityType;
	}

	public Integer getSubType() {
		return subType;
	}

	public Integer getSubTag() {
		return subTag;
	}

	public String getAddress() {
		return address;
	}

	public String getBegAddr() {
		return begAddr;
	}

	public String getEndAddr() {
		return endAddr;
	}

	public Integer getTripDur() {
		return tripDur;
	}

	public Double getCost() {
		return cost;
	}

	public Integer getCostType() {
		return costType;
	}

	public Integer getJoinNumber() {
		return joinNumber;
	}

	public Integer getPraiseNum() {
		return praiseNum;
	}

	public Boolean getIsPraise() {
		return isPraise;
	}

	public String getLeaderHead() {
		return leaderHead;
	}

	public Integer getLeaderSex() {
		return leaderSex;
	}

	public Integer getMateNum() {
		return mateNum;
	}

	public String getMateTags() {
		return mateTags;
	}

	public Integer getMateType() {
		return mateType;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public void setJoinNumber(Integer joinNumber) {
		this.joinNumber = joinNumber;
	}

	public void setPraiseNum(Integer praiseNum) {
		this.praiseNum = praiseNum;
	}

	public void setIsPraise(Boolean isPraise) {
		this.isPraise = isPraise;
	}
}
