package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.Account;

import java.util.List;

/**
 * 获取用户的账号
 */
public class UsersAccountsGetResponse extends BaseResponse {

	/**
	 * 账号列表
	 **/
	@SerializedName("accounts")
	private List<Account> accounts;

	public List<Account> getAccounts() {
		return accounts;
	}
}
