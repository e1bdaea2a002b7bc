/*
 * After each text edit, decides whether the publish screen's right navigation button may be
 * pressed.
 */
package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CirclePublishTextWatcher implements TextWatcher {
    final CirclePublishActivity activity;

    CirclePublishTextWatcher(CirclePublishActivity circlePublishActivity) {
        this.activity = circlePublishActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is disabled only if all of these hold: the image list is empty, the text is
        // empty, and publishType is not 3, 5 or 6. For example, type 1 with no text and no entries
        // disables it. Types 3, 5 and 6 keep it enabled even with nothing entered.
        if (this.activity.imagePaths.size() == 0 && this.activity.publishType != 3 && s.length() == 0 && this.activity.publishType != 5 && this.activity.publishType != 6) {
            this.activity.setNavigationRightEnable(false);
        } else {
            this.activity.setNavigationRightEnable(true);
        }
    }
}
