/*
 * Receives broadcasts that carry a feed as JSON and applies them to InterestingCirclesFragment. A
 * repost flag of true raises that feed's forward count. A flag of false adds the feed locally and
 * reports it as edited. Intents that lack either extra are ignored.
 */
package im.velnetro.colorful.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;

public class FeedRepostReceiver extends BroadcastReceiver {
    final InterestingCirclesFragment feedFragment;

    public FeedRepostReceiver(InterestingCirclesFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Both feed_string and feed_is_repost must be present, so the false default of the flag
        // read below is never used.
        if (intent.getExtras().containsKey("feed_string") && intent.getExtras().containsKey
                ("feed_is_repost")) {
            if (intent.getBooleanExtra("feed_is_repost", false)) {
                LogUtil.log("InterestingCirclesFragment", "updateFeedRepostNumberByFeedId_1");
                feedFragment.increaseForwardNum((MyFeed) JsonUtils.fromJson(intent.getStringExtra("feed_string"), MyFeed.class));
            } else {
                LogUtil.log("InterestingCirclesFragment", "updateFeedRepostNumberByFeedId_2");
                MyFeed feed = (MyFeed) JsonUtils.fromJson(intent.getStringExtra("feed_string"), MyFeed.class);
                // The feed is added first and then reported as edited, so the fragment already
                // holds it when onFeedEdited runs.
                feedFragment.addFeedLocally(feed, false);
                feedFragment.onFeedEdited(feed);
            }
        }
    }
}
