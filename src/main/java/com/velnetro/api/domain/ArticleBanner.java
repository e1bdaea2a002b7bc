package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 资讯 banner
 */
public class ArticleBanner {

	/**
	 * banner 标识
	 **/
	@SerializedName("id")
	private Integer id;

	/**
	 * 模块标识
	 **/
	@SerializedName("moduleid")
	private Integer moduleid;

	/**
	 * banner 名称
	 **/
	@SerializedName("bannername")
	private String bannername;

	/**
	 * banner 图片
	 **/
	@SerializedName("bannerimage")
	private String bannerimage;

	/**
	 * 点击动作 (json)
	 **/
	@SerializedName("bannerclick")
	private String bannerclick;

	public Integer getId() {
		return id;
	}

	public Integer getModuleid() {
		return moduleid;
	}

	public String getBannername() {
		return bannername;
	}

	public String getBannerimage() {
		return bannerimage;
	}

	public String getBannerclick() {
		return bannerclick;
	}
}
