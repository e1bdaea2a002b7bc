package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.UserContacts;

import java.util.List;

/**
 * 获取通讯录
 */
public class UsersContactsListResponse extends BaseResponse {

	/**
	 * 通讯录列表
	 **/
	@SerializedName("contacts")
	private List<UserContacts> contacts;

	public List<UserContacts> getContacts() {
		return contacts;
	}
}
