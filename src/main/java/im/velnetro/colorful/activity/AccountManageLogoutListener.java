/*
 * Handles the confirm button of the logout dialog on the account screen. It closes the dialog,
 * saves the current role's avatar path under the stored login name in the account history, and
 * clears the login token. It then tells the rest of the app with a login_out broadcast and
 * replaces this screen with LoginActivity.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.HistoryAccountManager;
import im.velnetro.colorful.share.WeiboLoginManager;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class AccountManageLogoutListener implements View.OnClickListener {
    final AccountManageActivity activity;
    final TextButtonsDialog dialog;

    AccountManageLogoutListener(AccountManageActivity accountManageActivity, TextButtonsDialog textButtonsDialog) {
        this.activity = accountManageActivity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // The avatar is read from the current role before exitApp and the token reset run.
        HistoryAccountManager.updateUserImg(CommonPrefs.getString2("login_username", null), ColorfulApplication.getCurrentRole().getImgPath());
        this.activity.exitApp();
        ColorfulApplication.setLoginToken((String) null);
        new WeiboLoginManager(this.activity, null).startWeiboLogin();
        // -1 is RESULT_OK, so whoever started this activity for a result gets a success code
        // before it finishes.
        this.activity.setResult(-1);
        this.activity.sendBroadcast(new Intent("login_out"));
        this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
        this.activity.finish();
    }
}
