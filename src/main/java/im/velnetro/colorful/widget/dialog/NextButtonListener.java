/*
 * Click handler for the picker dialog's negative button. On the date page it moves to the time
 * page and relabels the buttons as previous step and confirm. On the time page it checks the
 * chosen moment and either shows a warning or writes the moment into valueView and closes the
 * dialog.
 */
package im.velnetro.colorful.widget.dialog;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.track.DateUtil;

class NextButtonListener implements View.OnClickListener {
    final DateTimePicker picker;
    final TextView valueView;

    NextButtonListener(DateTimePicker picker, TextView valueView) {
        this.picker = picker;
        this.valueView = valueView;
    }

    @Override
    public void onClick(View v) {
        if (this.picker.flipper.getDisplayedChild() == 0) {
            this.picker.flipper.showNext();
            this.picker.dialog.setPositiveText(this.picker.activity.getString(R.string.previous_step));
            this.picker.dialog.setNegativeText(this.picker.activity.getString(R.string.sure));
            if (Build.VERSION.SDK_INT >= 21) {
                this.picker.onDateChanged(this.picker.datePicker, 0, 0, 0);
            }
        } else {
            long time;
            // On API 21 and later, selectedTime is rebuilt from the pickers here before it is
            // parsed.
            if (Build.VERSION.SDK_INT >= 21) {
                this.picker.onTimeChanged(this.picker.timePicker, 0, 0);
            }

            time = DateUtil.parseDateTime(this.picker.selectedTime);
            // Times no more than one minute ahead are rejected. A choice 30 s ahead gives 30000 ≤
            // 60000 and shows the alert, and so does any past time.
            if (time - System.currentTimeMillis() <= 60000L) {
                AppUtils.showToastSafe(this.picker.activity, this.picker.activity.getString(R.string.activity_time_alert));
            } else {
                this.valueView.setText(this.picker.selectedTime);
                this.picker.dialog.dismiss();
            }
        }

    }
}
