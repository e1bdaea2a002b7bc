/*
 * Runnable that only makes the activity's emojiconsView visible when run, so the change can be
 * deferred.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class ShowLocationViewTask implements Runnable {

    final CirclePublishActivity activity;

    ShowLocationViewTask(CirclePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.emojiconsView.setVisibility(View.VISIBLE);
    }
}
