package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 内容输入监听
 */
class InfoInputReverseWatcher implements TextWatcher {

    final WriteInfoActivity activity;

    InfoInputReverseWatcher(WriteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Sending is enabled only when both title and content are non-blank after trim. Blank content
     * always disables it.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = activity.contentEdit.getText().toString().trim();
        if (content.equals("")) {
            activity.setNavigationRightEnable(false);
        } else {
            String title = activity.titleEdit.getText().toString().trim();
            // A blank title leaves the button state as it is. The title watcher handles that case.
            if (!title.equals("")) {
                activity.setNavigationRightEnable(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
