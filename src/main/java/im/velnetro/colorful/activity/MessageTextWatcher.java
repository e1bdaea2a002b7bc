/*
 * Text watcher for the message field on the send screen: it toggles the cursor and warns when the
 * text reaches the length limit.
 */
package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

class MessageTextWatcher implements TextWatcher {
	private final SendBirdMsgActivity activity;

	MessageTextWatcher(SendBirdMsgActivity sendBirdMsgActivity) {
		activity = sendBirdMsgActivity;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1,
			int i2) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		String message = activity.msgContentEt.getText().toString();
		// An empty field hides the cursor; any text shows it.
		if (TextUtils.isEmpty(message)) {
			activity.msgContentEt.setCursorVisible(false);
		} else {
			activity.msgContentEt.setCursorVisible(true);
			// The toast fires only when the length is exactly 50, for example on typing the
			// fiftieth character. A paste that jumps from 49 to 51 shows nothing.
			if (message.length() == 50) {
				AppUtils.showToastSafe(activity.getApplicationContext(),
						activity.getResources()
								.getString(R.string.msg_bird_limit));
			}
		}
	}
}
