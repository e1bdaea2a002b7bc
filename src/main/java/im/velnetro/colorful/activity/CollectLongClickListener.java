/*
 * Opens a small dialog with a single delete option when a collect row is long-pressed. The
 * option's click listener receives the dialog and the pressed position, so it can close the dialog
 * and cancel that collect.
 */
package im.velnetro.colorful.activity;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;

class CollectLongClickListener implements AdapterView.OnItemLongClickListener {

	final CollectActivity activity;

	CollectLongClickListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
		final Dialog dialog = new Dialog(activity, R.style.MyDialog);
		TextView deleteView = new TextView(activity.getApplicationContext());
		deleteView.setTextColor(activity.getResources().getColor(R.color.black));
		deleteView.setGravity(Gravity.CENTER);
		deleteView.setText("删除");
		deleteView.setBackgroundResource(R.drawable.bg_dialog);
		deleteView.setOnClickListener(new DeleteClickListener2(this, dialog, position));
		deleteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.67f);
		dialog.setContentView(deleteView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(50.0f)));
		// The dialog is 80% of the screen width, for example 864 px on a 1080 px wide display, and
		// it is as tall as its 50 dp content.
		dialog.getWindow().setLayout((int) (AppUtils.getDisplayMetrics(activity).widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(new DialogDismissListener2(this));
		dialog.show();
		// Returning true consumes the long press, so the row's normal click does not also fire.
		return true;
	}
}
