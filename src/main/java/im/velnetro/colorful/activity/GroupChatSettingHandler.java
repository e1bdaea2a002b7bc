/*
 * Handler that dismisses the activity's progress indicator for every message, and for what 0 only,
 * ends GroupChatSettingActivity through finishWithResult. It is built with the no-argument Handler
 * constructor, so it runs on the looper of the thread that creates it.
 */
package im.velnetro.colorful.activity;

import android.os.Handler;
import android.os.Message;

class GroupChatSettingHandler extends Handler {

    final GroupChatSettingActivity activity;

    GroupChatSettingHandler(GroupChatSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.activity.dismissProgress();
        switch(msg.what) {
            case 0:
                this.activity.finishWithResult();
                break;
            default:
                break;
        }
    }

}
