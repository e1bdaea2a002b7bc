/*
 * Button handler that only dismisses the given dialog. It keeps the activity reference, but the
 * click changes nothing else.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class JoinedWorldDialogDismissListener implements View.OnClickListener {

    final JoinedWorldListActivity activity;
    final TextButtonsDialog dialog;

    JoinedWorldDialogDismissListener(JoinedWorldListActivity _activity, TextButtonsDialog _dialog) {
        activity = _activity;
        dialog = _dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
