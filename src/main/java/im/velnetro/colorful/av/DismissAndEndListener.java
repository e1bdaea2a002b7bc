/*
 * Click handler that dismisses the TextButtonsDialog it was built with, then finishes the
 * VideoRecorderActivity that showed it.
 */
package im.velnetro.colorful.av;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DismissAndEndListener implements View.OnClickListener {

    final TextButtonsDialog dialog;
    final VideoRecorderActivity activity;

    DismissAndEndListener(VideoRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closing the dialog first keeps its window from outliving the finishing activity.
        dialog.dismiss();
        activity.finish();
    }
}
