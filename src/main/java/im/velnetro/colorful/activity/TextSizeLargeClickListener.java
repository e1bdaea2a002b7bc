/*
 * Click handler for the large option of the text size dialog. It resets the first two icons, marks
 * the third, shows the large label, closes the dialog and stores size 3 under "textsize".
 */
package im.velnetro.colorful.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.CommonPrefs;

class TextSizeLargeClickListener implements View.OnClickListener {
	private final SettingsActivity activity;
	private final ImageView icon1;
	private final ImageView icon2;
	private final ImageView icon3;
	private final Dialog dialog;

	TextSizeLargeClickListener(SettingsActivity settingsActivity,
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
		icon1.setImageResource(R.drawable.multi_choice_n);
		icon2.setImageResource(R.drawable.multi_choice_n);
		activity.selectChoice(icon3);
		activity.textSizeTv.setText("大");
		dialog.dismiss();
		// The field is set before saving so later reads of textSize match the stored value.
		activity.textSize = 3;
		CommonPrefs.putInt2("textsize", activity.textSize);
	}
}
