/*
 * Receives the outcome of a feed submission and passes it to
 * InterestingCirclesFragment.updateFeedId. On success it passes the old id, new_id and true; on
 * failure it passes the old id, 0 and false.
 */
package im.velnetro.colorful.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.velnetro.colorful.util.LogUtil;

public class FeedResultReceiver extends BroadcastReceiver {
    final InterestingCirclesFragment feedFragment;

    public FeedResultReceiver(InterestingCirclesFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.log("feed", "onReceive result");
        if (intent == null) {
            return;
        }

        if (intent.getExtras().containsKey("is_success")) {
            // A missing id extra defaults to 0, and so does a missing new_id.
            long id = intent.getLongExtra("id", 0);
            if (intent.getExtras().getBoolean("is_success")) {
                long newId = intent.getLongExtra("new_id", 0);
                feedFragment.updateFeedId(id, newId, true);
            } else {
                feedFragment.updateFeedId(id, 0, false);
            }
        }
    }
}
