package im.velnetro.colorful.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 0：键盘收起后显示表情面板；1：网页加载进度条前进
 */
class ProgressHandler extends Handler {

    final ArticeInfoFragment fragment;

    ProgressHandler(ArticeInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                if (fragment.emojiconsContainer != null) {
                    fragment.emojiconsContainer.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (fragment.progressBar != null && fragment.progressBar.getProgress() <= 95) {
                    fragment.progressBar.setProgress(fragment.progressBar.getProgress() + 1);
                    sendEmptyMessageDelayed(1, 100);
                }
                break;
        }
    }
}
