package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.activity.FeedNotifyCenterActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.FeedNotifyBean;
import im.velnetro.colorful.db.manager.FeedNotifyManager;

/**
 * 列表建好后准备新消息提示头部；动态首页监听新的动态消息并显示已有的未读消息
 */
class HeaderInitRunnable implements Runnable {

    final InterestingCirclesFragment owner;

    HeaderInitRunnable(InterestingCirclesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.host == null) {
            return;
        }
        owner.headerView = owner.host.getLayoutInflater().inflate(R.layout.fragment_interesting_circles_header, null);
        owner.imageView = (ImageView) owner.headerView.findViewById(R.id.ivNotifyAvatar);
        owner.textView = (TextView) owner.headerView.findViewById(R.id.tvNotifyCount);
        owner.headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                owner.startActivity(new Intent(owner.host, FeedNotifyCenterActivity.class));
            }
        });
        if (owner.feedType == 0) {
            FeedNotifyManager.getInstance().addListener(owner);
            FeedNotifyBean last = FeedNotifyManager.getInstance().getLastUnReadFeedNotify(
                    ColorfulApplication.getCurrentRole().getId());
            if (last != null) {
                owner.onFeedNotify(last);
            }
        }
    }
}
