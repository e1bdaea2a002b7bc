/*
 * Confirm button of the video delete dialog: it closes the dialog, then deletes the selected
 * personal upload tasks when videoType is 1, or the selected club video indices for any other
 * type.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class MyVideoConfirmClickListener implements View.OnClickListener {

	MyVideoConfirmClickListener(MyVideoActivity activity,
			TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	final MyVideoActivity activity;
	final TextButtonsDialog dialog;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (activity.videoType == 1) {
			activity.deletePersonalVideos(activity.getSelectedTasks());
		} else {
			activity.deleteClubVideos(activity.getSelectedIndices());
		}
	}

}
