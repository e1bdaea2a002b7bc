package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 应用版本
 */
public class AppVersion {

	/**
	 * 版本描述
	 **/
	@SerializedName("description")
	private String description;

	/**
	 * 下载地址
	 **/
	@SerializedName("download")
	private String download;

	public String getDescription() {
		return description;
	}

	public String getDownload() {
		return download;
	}
}
