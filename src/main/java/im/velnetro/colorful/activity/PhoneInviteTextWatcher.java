/*
 * Watches the phone number field and updates its background and the send button together after
 * each edit. An empty field gets the normal background and a disabled button. Any text gets the
 * focus background and an enabled button.
 */
package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextWatcher;

import im.velnetro.colorful.company.R;

class PhoneInviteTextWatcher implements TextWatcher {

    PhoneInviteTextWatcher(PhoneInviteActivity activity) {
        this.activity = activity;
    }

    final PhoneInviteActivity activity;

    /**
     * Only afterTextChanged does work; this and beforeTextChanged are required by TextWatcher and
     * stay empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            activity.phoneEdit.setBackgroundResource(R.drawable.input_normal);
            activity.sendButton.setEnabled(false);
        } else {
            activity.phoneEdit.setBackgroundResource(R.drawable.input_bg_focus);
            activity.sendButton.setEnabled(true);
        }
    }

}
