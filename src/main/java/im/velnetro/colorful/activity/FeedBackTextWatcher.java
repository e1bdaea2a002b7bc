/*
 * Keeps the right navigation "确定" button's colour in step with the feedback field: the no-click
 * colour while the field is empty, and a blue selector once it has text.
 */
package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextWatcher;

import im.velnetro.colorful.company.R;

class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    FeedBackTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    @SuppressWarnings("deprecation")
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the edit field itself rather than s on every change, so deleting the last
        // character switches back to the no-click colour at once.
        if (activity.feedbackEdit.getText().toString().equals("")) {
            activity.setNavigationRightText("确定", activity.getResources().getColor(R.color.navigation_text_no_click), 0, 0);
        } else {
            activity.setNavigationRightText("确定", activity.getResources().getColorStateList(R.color.blue_selector), 0, 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
