/*
 * Button handler that only dismisses the TextButtonsDialog it was given; the activity reference is
 * stored but never used here.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DismissClickListener implements android.view.View.OnClickListener {

    final CircleDetailActivity activity;
    final TextButtonsDialog dialog;

    DismissClickListener(CircleDetailActivity circleDetailActivity, TextButtonsDialog dialog1) {
        this.activity = circleDetailActivity;
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
