package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 资讯
 */
public class Article {

	/**
	 * 资讯标识
	 **/
	@SerializedName("id")
	private String id;

	/**
	 * 标题
	 **/
	@SerializedName("title")
	private String title;

	/**
	 * 摘要
	 **/
	@SerializedName("artDesc")
	private String artDesc;

	/**
	 * 缩略图
	 **/
	@SerializedName("thumbnail")
	private String thumbnail;

	/**
	 * 资讯类型
	 **/
	@SerializedName("type")
	private Integer type;

	/**
	 * 角标类型
	 **/
	@SerializedName("iconType")
	private Integer iconType;

	/**
	 * 跳转动作 (json)
	 **/
	@SerializedName("surl")
	private String surl;

	/**
	 * 推荐时间
	 **/
	@SerializedName("recommendTime")
	private Long recommendTime;

	/**
	 * 作者昵称
	 **/
	@SerializedName("nickName")
	private String nickName;

	/**
	 * 作者头像
	 **/
	@SerializedName("imgPath")
	private String imgPath;

	/**
	 * 天数
	 **/
	@SerializedName("dur")
	private Integer dur;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getArtDesc() {
		return artDesc;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public Integer getType() {
		return type;
	}

	public Integer getIconType() {
		return iconType;
	}

	public String getSurl() {
		return surl;
	}

	public Long getRecommendTime() {
		return recommendTime;
	}

	public String getNickName() {
		return nickName;
	}

	public String getImgPath() {
		return imgPath;
	}

	public Integer getDur() {
		return dur;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setArtDesc(String artDesc) {
		this.artDesc = artDesc;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setIconType(Integer iconType) {
		this.iconType = iconType;
	}
}
