/*
 * Holds one goods record decoded by Gson: an id, an integer type code, a name, a description, a
 * remark, a price and an update time. The keys are snake_case except "updatetime", which is one
 * lowercase word.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GoodsInfo {

	@SerializedName("goods_desc")
	private String goodsDesc;

	@SerializedName("goods_id")
	private Long goodsId;

	@SerializedName("goods_name")
	private String goodsName;

	/**
	 * The price arrives as a JSON number and is kept as a Double, which is a binary floating-point
	 * value.
	 */
	@SerializedName("goods_price")
	private Double goodsPrice;

	@SerializedName("goods_remark")
	private String goodsRemark;

	@SerializedName("goods_type")
	private Integer goodsType;

	/**
	 * Gson turns this key into a java.util.Date using whatever date handling its Gson instance is
	 * set up with, so a string in a format it does not accept fails decoding.
	 */
	@SerializedName("updatetime")
	private Date updatetime;

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public Long getGoodsId() {
		return goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public Double getGoodsPrice() {
		return goodsPrice;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public Integer getGoodsType() {
		return goodsType;
	}

	/**
	 * Hands back the same mutable Date instance, so a caller that changes it also changes this
	 * object.
	 */
	public Date getUpdatetime() {
		return updatetime;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsPrice(Double goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public void setGoodsType(Integer goodsType) {
		this.goodsType = goodsType;
	}

	public void setUpdatetime(Date updatetime) {
		this.updatetime = updatetime;
	}

	@Override
	public String toString() {
		return "GoodsInfo [goodsId=" + goodsId + ",goodsType=" + goodsType
				+ ",goodsName=" + goodsName + ",goodsDesc=" + goodsDesc
				+ ",goodsRemark=" + goodsRemark + ",goodsPrice=" + goodsPrice
				+ ",updatetime=" + updatetime + "]";
	}

}
