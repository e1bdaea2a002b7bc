/*
 * Receives broadcasts that carry a MyFeed as JSON under the "feed_string" extra and hands it to
 * the fragment's publishLocalFeed. Fragments whose feed type is 2, 3, 4, 5 or 6 ignore these
 * broadcasts; other types, such as 0 or 1, accept them.
 */
package im.velnetro.colorful.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.util.JsonUtils;

public class FeedBroadcastReceiver extends BroadcastReceiver {

    final InterestingCirclesFragment owner;

    public FeedBroadcastReceiver(InterestingCirclesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras().containsKey("feed_string") && owner.feedType != 4
                && owner.feedType != 5 && owner.feedType != 3 && owner.feedType != 2
                && owner.feedType != 6) {
            // Parsed with the shared Gson instance into the app's MyFeed type.
            final MyFeed feed = JsonUtils.gson.fromJson(intent.getStringExtra("feed_string"),
                    MyFeed.class);
            owner.publishLocalFeed(feed);
        }
    }

}
