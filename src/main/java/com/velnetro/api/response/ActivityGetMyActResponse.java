/*
 * Holds an activity list, a background image string, banners and a total count as Gson reads them,
 * using the same four fields and JSON keys as ActivityGetListResponse. The two types are separate,
 * so a change to one does not carry over to the other. Lists that are absent come back null, not
 * empty.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.domain.ArticleBanner;

import java.util.List;

/**
 * 获取我的活动列表
 */
public class ActivityGetMyActResponse extends BaseResponse {

	/**
	 * 活动列表
	 **/
	@SerializedName("activityList")
	private List<ActivityInfo> activityList;

	/**
	 * 活动的背景图
	 **/
	@SerializedName("background")
	private String background;

	/**
	 * banner列表
	 **/
	@SerializedName("banners")
	private List<ArticleBanner> banners;

	/**
	 * Long total read from total_record, independent of the list size and null when the key is
	 * absent.
	 */
	@SerializedName("total_record")
	private Long totalRecord;

	public List<ActivityInfo> getActivityList() {
		return activityList;
	}

	public String getBackground() {
		return background;
	}

	public List<ArticleBanner> getBanners() {
		return banners;
	}

	public Long getTotalRecord() {
		return totalRecord;
	}

	public void setActivityList(List<ActivityInfo> activityList) {
		this.activityList = activityList;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public void setBanners(List<ArticleBanner> banners) {
		this.banners = banners;
	}

	public void setTotalRecord(Long totalRecord) {
		this.totalRecord = totalRecord;
	}
}
