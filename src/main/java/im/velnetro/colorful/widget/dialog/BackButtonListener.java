/*
 * Click handler for the picker dialog's positive button. On the time page it flips back to the
 * date page and restores the cancel and next-step labels; on the date page it closes the dialog.
 */
package im.velnetro.colorful.widget.dialog;

import android.view.View;

import im.velnetro.colorful.company.R;

class BackButtonListener implements View.OnClickListener {
    final DateTimePicker picker;

    BackButtonListener(DateTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick( View v) {
        if (this.picker.flipper.getDisplayedChild() == 1) {
            this.picker.flipper.showPrevious();
            this.picker.dialog.setPositiveText(this.picker.activity.getString(R.string.cancel));
            this.picker.dialog.setNegativeText(this.picker.activity.getString(R.string.next_step));
        } else {
            this.picker.dialog.dismiss();
        }

    }
}
