/*
 * Handles the accounts response for AccountInfoActivity. After the base callback runs, each
 * returned account is passed to the activity along with the total count. A failed response shows
 * its sub-message as a long toast.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.Toast;

import com.velnetro.api.domain.Account;
import com.velnetro.api.response.UsersAccountsGetResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

import java.util.List;

class AccountInfoLoadCallback extends ResponseCallback<UsersAccountsGetResponse> {
	final AccountInfoActivity activity;

	AccountInfoLoadCallback(final AccountInfoActivity activity, final Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(UsersAccountsGetResponse response) {
		// The base handler runs for every response before the success check, whether or not the
		// request succeeded.
		super.onResponse(response);
		if (response.isSuccess()) {
			List<Account> accounts = response.getAccounts();
			if (accounts != null && accounts.size() > 0) {
				// The size is read once before the loop, so every showAccountInfo call gets the
				// same total; with two accounts, both calls receive 2. A null or empty list shows
				// nothing and no toast.
				int accountNum = accounts.size();
				for (Account account : accounts) {
					activity.showAccountInfo(account, accountNum);
				}
			}
		} else {
			AppUtils.showToast(activity, response.getSubMsg(), Toast.LENGTH_LONG);
		}
	}
}
