/*
 * Click handler for the colour option of the image style dialog. It marks the first icon chosen,
 * resets the second, sets the label, dismisses the dialog and saves style 1 under "image_style".
 */
package im.velnetro.colorful.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.CommonPrefs;

class ColorStyleClickListener implements View.OnClickListener {
	private final SettingsActivity activity;
	private final ImageView icon1;
	private final ImageView icon2;
	private final Dialog dialog;

	ColorStyleClickListener(SettingsActivity settingsActivity,
			ImageView imageView, ImageView imageView2, Dialog dialog) {
		activity = settingsActivity;
		icon1 = imageView;
		icon2 = imageView2;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		activity.selectChoice(icon1);
		icon2.setImageResource(R.drawable.multi_choice_n);
		activity.imageStyleTv.setText("彩色");
		dialog.dismiss();
		// Style 1 here pairs with style 2, which the black-and-white handler writes under the same
		// key.
		activity.imageStyle = 1;
		CommonPrefs.putInt2("image_style", activity.imageStyle);
	}
}
