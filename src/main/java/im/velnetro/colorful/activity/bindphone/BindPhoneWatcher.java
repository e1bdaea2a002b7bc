/*
 * Keeps BindPhoneActivity's controls in step with the phone field after each edit: the clear icon
 * shows whenever there is text, and the register button is enabled only at exactly 11 characters.
 */
package im.velnetro.colorful.activity.bindphone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class BindPhoneWatcher implements TextWatcher {
    final BindPhoneActivity activity;

    BindPhoneWatcher(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if ((editable != null) && (editable.length() > 0)) {
            this.activity.clearImage.setVisibility(View.VISIBLE);
            // For example, 10 or 12 characters disable the button and only 11 enables it.
            if (editable.length() == 11) {
                this.activity.registerButton.setEnabled(true);
                return;
            }
            this.activity.registerButton.setEnabled(false);
            return;
        }
        // On empty text only the icon is hidden; the button's enabled state is not touched.
        this.activity.clearImage.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before,
                              int count) {
    }
}
