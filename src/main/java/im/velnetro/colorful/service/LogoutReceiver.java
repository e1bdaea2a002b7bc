/*
 * Registered by UploadService for the "login_out" action. On each broadcast it asks
 * UploadScheduler to remove inactive upload tasks and ignores the intent.
 */
package im.velnetro.colorful.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.velnetro.colorful.util.upload.UploadScheduler;

class LogoutReceiver extends BroadcastReceiver {
    final UploadService service;

    LogoutReceiver(UploadService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context c, Intent i) {
        UploadScheduler.removeInactiveTasks();
    }
}
