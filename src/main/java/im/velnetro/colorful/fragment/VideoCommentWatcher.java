/*
 * Enables VideoCommentFragment's send button while the input holds non-space text. Once the text
 * without spaces reaches 240 characters it shows a toast instead and leaves the button as it was.
 */
package im.velnetro.colorful.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import im.velnetro.colorful.util.AppUtils;

class VideoCommentWatcher implements TextWatcher {

    final VideoCommentFragment fragment;

    VideoCommentWatcher(VideoCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Spaces are removed before counting, so two spaces count as 0 and keep the button
        // disabled.
        String string = fragment.inputEditText.getText().toString().replace(" ", "");
        if (string.length() >= 240) {
            AppUtils.showToastSafe(fragment.getActivity(), "最多可输入240个字");
        } else if (string.length() > 0) {
            fragment.sendButton.setEnabled(true);
        } else {
            fragment.sendButton.setEnabled(false);
        }
    }
}
