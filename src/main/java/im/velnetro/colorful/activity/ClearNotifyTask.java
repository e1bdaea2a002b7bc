/*
 * Runs off the main thread and asks FeedNotifyManager to update the read state for the current
 * role's notifications. It returns nothing and touches no views.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.FeedNotifyManager;

class ClearNotifyTask extends AsyncTask<Void, Void, Void> {
    final FeedNotifyCenterActivity activity;

     ClearNotifyTask(FeedNotifyCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        FeedNotifyManager.getInstance().updateMsgRead2(
                ColorfulApplication.getCurrentRole().getId());
        return null;
    }
}
