package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 非Wifi网络下仍然重发视频动态
 */
class DeleteFeedClickListener implements View.OnClickListener {

    final InterestingCirclesFragment owner;

    final TextButtonsDialog dialog;

    final MyFeed feed;

    DeleteFeedClickListener(InterestingCirclesFragment owner, TextButtonsDialog dialog, MyFeed feed) {
        this.owner = owner;
        this.dialog = dialog;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        feed.setSendingFailure(false);
        owner.feedAdapter.notifyDataSetChanged();
        owner.uploadVideoFeed(feed);
    }
}
