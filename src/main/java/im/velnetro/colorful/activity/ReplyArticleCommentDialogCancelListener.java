/*
 * Closes the dialog it was built with when cancel is tapped, leaving the comment list untouched.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ReplyArticleCommentDialogCancelListener implements View.OnClickListener {

	final ReplyArticleCommentActivity activity;
	
	final TextButtonsDialog dialog;

	ReplyArticleCommentDialogCancelListener(ReplyArticleCommentActivity activity, TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
