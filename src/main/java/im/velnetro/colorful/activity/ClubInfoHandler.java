/*
 * Message handler for ClubInfoActivity. Code 0 calls initViews, other codes do nothing here, and
 * every message is then passed on to the base Handler.
 */
package im.velnetro.colorful.activity;

import android.os.Handler;
import android.os.Message;

class ClubInfoHandler extends Handler {
    final ClubInfoActivity activity;

    ClubInfoHandler(ClubInfoActivity clubInfoActivity) {
        activity = clubInfoActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.initViews();
                break;
        }
        super.handleMessage(message);
    }
}
