/*
 * Click handler for the black-and-white option of the image style dialog in settings. It marks the
 * second icon chosen, resets the first, updates the style label, closes the dialog and stores
 * style 2 in preferences.
 */
package im.velnetro.colorful.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.CommonPrefs;

class BlackWhiteStyleClickListener implements View.OnClickListener {
	private final SettingsActivity activity;
	private final ImageView icon1;
	private final ImageView icon2;
	private final Dialog dialog;

	BlackWhiteStyleClickListener(SettingsActivity settingsActivity,
			ImageView imageView, ImageView imageView2, Dialog dialog) {
		this.activity = settingsActivity;
		this.icon1 = imageView;
		this.icon2 = imageView2;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		icon1.setImageResource(R.drawable.multi_choice_n);
		activity.selectChoice(icon2);
		activity.imageStyleTv.setText("黑白");
		dialog.dismiss();
		// The field is set before saving so the in-memory value and the stored "image_style"
		// agree. The colour option writes 1 under the same key.
		activity.imageStyle = 2;
		CommonPrefs.putInt2("image_style", activity.imageStyle);
	}
}
