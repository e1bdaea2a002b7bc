/*
 * Confirm handler for deleting a saved login account. It dismisses the dialog, removes the row
 * from the history list and deletes the account from storage. If that account is the one in the
 * username field, it also clears both fields, the stored username and avatar URL, and the loaded
 * avatar.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.db.bean.HistoryAccount;
import im.velnetro.colorful.db.manager.HistoryAccountManager;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class RemoveAccountClickListener implements View.OnClickListener {
    final HistoryAccount account;
    final TextButtonsDialog dialog;
    final View itemView;
    final LoginActivity activity;

    RemoveAccountClickListener(LoginActivity act, TextButtonsDialog dialog, View view, HistoryAccount account) {
        this.activity = act;
        this.dialog = dialog;
        this.itemView = view;
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.historyAccountsLayout.removeView(this.itemView);
        // Removing the last row also hides the arrow and closes the panel, since no accounts
        // remain to show.
        if (activity.historyAccountsLayout.getChildCount() == 0) {
            activity.arrowImage.setVisibility(View.GONE);
            activity.hideHistoryPanel();
        }
        activity.historyAccountsLayout.invalidate();
        HistoryAccountManager.removeAccount(this.account);
        // The match is an exact string comparison between the stored phone and the current
        // username text.
        if (this.account.getPhone().equals(activity.usernameEdit.getText().toString())) {
            activity.usernameEdit.getText().clear();
            activity.passwordEdit.setTag(null);
            activity.passwordEdit.getText().clear();
            CommonPrefs.putString2("login_username", null);
            CommonPrefs.putString2("avatar_url", null);
            activity.loadAvatar(null);
        }
    }
}
