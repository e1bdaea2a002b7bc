/*
 * Click handler for a history account row that takes one of two actions, depending on whether the
 * row's clear image is showing.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.ImageView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.HistoryAccount;

class HistoryClearClickListener implements View.OnClickListener{
    final LoginActivity activity;

    HistoryClearClickListener(LoginActivity act) {
        activity = act;

    }
    @Override
    public void onClick(View v) {
        ImageView clear = (ImageView) v.findViewById(R.id.accountClearImg);
        // While the clear icons are shown, a tap only hides them. Otherwise the panel closes and
        // the row's tag, which must be a HistoryAccount or the cast throws, goes to
        // fillHistoryAccount.
        if (clear.getVisibility() == View.VISIBLE)
            activity.setClearButtonsVisible(false);
        else {
            activity.hideHistoryPanel();
            activity.fillHistoryAccount((HistoryAccount) v.getTag());
        }
    }
}
