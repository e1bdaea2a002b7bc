/*
 * Click handler for one saved history account row that passes both the account and the row's view
 * to showDeleteAccountDialog.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.db.bean.HistoryAccount;

class HistoryAccountClickListener implements View.OnClickListener {
    final LoginActivity activity;
    final HistoryAccount account;
    final View itemView;

    HistoryAccountClickListener(LoginActivity act, HistoryAccount account, View view) {
        this.activity = act;
        this.account = account;
        this.itemView = view;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteAccountDialog(this.account, this.itemView);
    }
}
