/*
 * Holds the activity-detail payload Gson reads on top of the base response: the activity itself,
 * the list of join records and three boxed flags about it. Each field stays null when its key is
 * missing from the JSON.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.domain.JoinActivity;

import java.util.List;

/**
 * 获取活动详情
 */
public class ActivityGetInfoResponse extends BaseResponse {

	/**
	 * 活动信息
	 **/
	@SerializedName("activityInfo")
	private ActivityInfo activityInfo;

	/**
	 * Read from the camel-case key isIJoin; as a Boolean it is null, not false, when the key is
	 * absent.
	 */
	@SerializedName("isIJoin")
	private Boolean isIJoin;

	/**
	 * Read from the key isIdCode; unboxing it directly throws NullPointerException if the server
	 * left it out.
	 */
	@SerializedName("isIdCode")
	private Boolean isIdCode;

	/**
	 * 是否对该活动点过赞
	 **/

	@SerializedName("isPraise")
	private Boolean isPraise;

	/**
	 * 参加活动的JOIN记录
	 **/

	@SerializedName("joinList")
	private List<JoinActivity> joinList;

	public ActivityInfo getActivityInfo() {
		return activityInfo;
	}

	public Boolean getIsIJoin() {
		return isIJoin;
	}

	public Boolean getIsIdCode() {
		return isIdCode;
	}

	public Boolean getIsPraise() {
		return isPraise;
	}

	public List<JoinActivity> getJoinList() {
		return joinList;
	}

	public void setActivityInfo(ActivityInfo activityInfo) {
		this.activityInfo = activityInfo;
	}

	public void setIsIJoin(Boolean isIJoin) {
		this.isIJoin = isIJoin;
	}

	public void setIsIdCode(Boolean isIdCode) {
		this.isIdCode = isIdCode;
	}

	public void setIsPraise(Boolean isPraise) {
		this.isPraise = isPraise;
	}

	public void setJoinList(List<JoinActivity> joinList) {
		this.joinList = joinList;
	}
}
