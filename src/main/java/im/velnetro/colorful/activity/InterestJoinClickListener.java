/*
 * Confirm button for joining an interest. It closes the dialog, then asks the activity to join
 * using the id, name and operate type of the Interest given at construction.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.velnetro.api.domain.Interest;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class InterestJoinClickListener implements View.OnClickListener {

    final JoinedWorldListActivity activity;
    final TextButtonsDialog dialog;
    final Interest interest;

    InterestJoinClickListener(JoinedWorldListActivity _activity, TextButtonsDialog _dialog, Interest _interest) {
        activity = _activity;
        dialog = _dialog;
        interest = _interest;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.joinWorld(interest.getInterestId(), interest.getInterestName(),
                interest.getOperateType());
    }
}
