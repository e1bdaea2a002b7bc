/*
 * Holds one award entry decoded by Gson: an Integer id, award_name, goods_desc and an Integer
 * award_state.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class PassportAward {

	/**
	 * id is an Integer here, unlike the Long ids in the other records, so a value outside the int
	 * range fails to decode.
	 */
	@SerializedName("id")
	private Integer id;

	@SerializedName("award_name")
	private String awardName;
	
	@SerializedName("goods_desc")
	private String goodsDesc;
	
	/**
	 * award_state is a raw Integer code, and this class does not map it to anything.
	 */
	@SerializedName("award_state")
	private Integer awardState;

	public String getAwardName() {
		return awardName;
	}

	public Integer getAwardState() {
		return awardState;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public Integer getId() {
		return id;
	}

	public void setAwardName(String awardName) {
		this.awardName = awardName;
	}

	public void setAwardState(Integer awardState) {
		this.awardState = awardState;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "PassportAward [id=" + id + ",awardName=" + awardName
				+ ",goodsDesc=" + goodsDesc + ",awardState=" + awardState
				+ "]";
	}
	
	
}
