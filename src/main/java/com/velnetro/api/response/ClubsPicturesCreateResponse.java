/*
 * Holds the club picture list that Gson reads from the key pictures, with one getter and setter;
 * the field is null, not empty, when the key is absent.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.ClubPicture;

import java.util.List;

/**
 * 添加俱乐部图片
 */
public class ClubsPicturesCreateResponse extends BaseResponse {

	/**
	 * 俱乐部图片列表
	 **/
	@SerializedName("pictures")
	private List<ClubPicture> pictures;

	public List<ClubPicture> getPictures() {
		return pictures;
	}

	public void setPictures(List<ClubPicture> pictures) {
		this.pictures = pictures;
	}
}
