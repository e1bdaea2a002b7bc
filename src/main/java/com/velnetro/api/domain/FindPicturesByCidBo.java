/*
 * Carries a Gson-decoded list of ClubPicture objects with an Integer clubPictureMaxNum, and its
 * JSON keys are camelCase, the same as the field names.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindPicturesByCidBo {

	@SerializedName("clubPictureMaxNum")
	private Integer clubPictureMaxNum;

	@SerializedName("list")
	private List<ClubPicture> list;

	public Integer getClubPictureMaxNum() {
		return clubPictureMaxNum;
	}

	/**
	 * Returns the stored list reference, which is null if the key was absent.
	 */
	public List<ClubPicture> getList() {
		return list;
	}

	public void setClubPictureMaxNum(Integer clubPictureMaxNum) {
		this.clubPictureMaxNum = clubPictureMaxNum;
	}

	public void setList(List<ClubPicture> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "FindPicturesByCidBo [list=" + list + ",clubPictureMaxNum="
				+ clubPictureMaxNum + "]";
	}

}
