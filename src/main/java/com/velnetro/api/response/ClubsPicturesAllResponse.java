/*
 * Holds a list of club pictures and a total count, both read by Gson from the keys pictures and
 * total.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.ClubPicture;

import java.util.List;

/**
 * 获取俱乐部所有图片
 */
public class ClubsPicturesAllResponse extends BaseResponse {

	/**
	 * 图片数组
	 **/
	@SerializedName("pictures")
	private List<ClubPicture> pictures;

	/**
	 * Integer count sent beside the list rather than derived from it, so it need not equal
	 * pictures.size(); null when absent.
	 */
	@SerializedName("total")
	private Integer total;

	public List<ClubPicture> getPictures() {
		return pictures;
	}

	public Integer getTotal() {
		return total;
	}

	public void setPictures(List<ClubPicture> pictures) {
		this.pictures = pictures;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}
}
