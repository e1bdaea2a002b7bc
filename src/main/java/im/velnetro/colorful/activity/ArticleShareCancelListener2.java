/*
 * Closes the dialog it was built with and does nothing else: nothing is sent, no result is set and
 * the activity stays open.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ArticleShareCancelListener2 implements View.OnClickListener {

        final MyClubActivity activity;
        final TextButtonsDialog dialog;

        ArticleShareCancelListener2(MyClubActivity activity, TextButtonsDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
