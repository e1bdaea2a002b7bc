/*
 * Holds a configuration payload Gson reads: a string that itself holds JSON, a Boolean update flag
 * and a Long timestamp. Gson keeps confMapJsonStr as plain text, so callers must parse it in a
 * second step. All three fields are null when their keys are missing.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;

/**
 * 从服务器获取配置
 */
public class ConfigGetResponse extends BaseResponse {

	/**
	 * 配置的json字符串
	 **/

	@SerializedName("confMapJsonStr")
	private String confMapJsonStr;

	/**
	 * 是否需要更新
	 **/
	@SerializedName("isUpdate")
	private Boolean isUpdate;

	/**
	 * 配置的时间戳
	 **/
	@SerializedName("timestamp")
	private Long timestamp;

	public String getConfMapJsonStr() {
		return confMapJsonStr;
	}

	public Boolean getIsUpdate() {
		return isUpdate;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setConfMapJsonStr(String confMapJsonStr) {
		this.confMapJsonStr = confMapJsonStr;
	}

	public void setIsUpdate(Boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

}
