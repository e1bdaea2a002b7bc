/*
 * Click handler for the small option of the text size dialog. It marks the first icon, resets the
 * other two, shows the small label, closes the dialog and stores size 1 under "textsize".
 */
package im.velnetro.colorful.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.CommonPrefs;

class SmallTextSizeClickListener implements View.OnClickListener {
	private final SettingsActivity activity;

	private final ImageView icon1;
	private final ImageView icon2;
	private final ImageView icon3;
	private final Dialog dialog;

	SmallTextSizeClickListener(SettingsActivity settingsActivity,
			ImageView imageView, ImageView imageView2,
			ImageView imageView3, Dialog dialog) {
		activity = settingsActivity;
		icon1 = imageView;
		icon2 = imageView2;
		icon3 = imageView3;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		activity.selectChoice(icon1);
		icon2.setImageResource(R.drawable.multi_choice_n);
		icon3.setImageResource(R.drawable.multi_choice_n);
		activity.textSizeTv.setText("小");
		this.dialog.dismiss();
		// The field is updated before saving so the in-memory and stored sizes match.
		activity.textSize = 1;
		CommonPrefs.putInt2("textsize", activity.textSize);
	}
}
