/*
 * Handles the repeat-login broadcast for one BaseActivity. Because every live activity registers
 * one of these, the class-name check against the top activity makes only the foreground screen
 * respond. A current role must also be set, and then the intent's url extra opens in a web dialog.
 */
package im.velnetro.colorful.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.AppUtils;

class RepeatLoginReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    RepeatLoginReceiver(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String className = activity.getClass().getName();
        if (AppUtils.getTopActivityClassName(activity).equals(className)) {
            if (ColorfulApplication.getCurrentRole() != null) {
                String url = intent.getStringExtra("url");
                activity.showWebViewDialog(url);
            }
        }
    }
}
