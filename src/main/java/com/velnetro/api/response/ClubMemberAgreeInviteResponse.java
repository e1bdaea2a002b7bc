/*
 * Holds a single Club that Gson reads from the key clubBO; the field is null when that key is
 * missing.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Club;

/**
 * 用户同意加入俱乐部
 */
public class ClubMemberAgreeInviteResponse extends BaseResponse {

	@SerializedName("clubBO")
	private Club clubBO;

	public Club getClubBO() {
		return clubBO;
	}

	public void setClubBO(Club clubBO) {
		this.clubBO = clubBO;
	}
}
