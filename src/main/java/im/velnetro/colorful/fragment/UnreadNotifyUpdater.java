package im.velnetro.colorful.fragment;

import android.widget.ListView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.FeedNotifyBean;
import im.velnetro.colorful.db.manager.FeedNotifyManager;

/**
 * 收到新的动态消息：在列表头部显示未读消息数和最新消息发送者的头像
 */
class UnreadNotifyUpdater implements Runnable {

    final InterestingCirclesFragment owner;

    final FeedNotifyBean notifyBean;

    UnreadNotifyUpdater(InterestingCirclesFragment owner, FeedNotifyBean notifyBean) {
        this.owner = owner;
        this.notifyBean = notifyBean;
    }

    @Override
    public void run() {
        if (owner.headerView == null || owner.listView == null || owner.getActivity() == null) {
            return;
        }
        owner.notifyBean = notifyBean;
        long count = FeedNotifyManager.getInstance().getUnReadCount2(ColorfulApplication.getCurrentRole().getId());
        if (count <= 0) {
            return;
        }
        owner.textView.setText(count + "条新消息");
        Glide.with(owner).load(notifyBean.getSenderImg())
                .placeholder(R.drawable.default_circle_head_image_small)
                .into(owner.imageView);
        owner.lastLoadedTime = notifyBean.getTime();
        if (!owner.headerShown) {
            ((ListView) owner.listView.getRefreshableView()).addHeaderView(owner.headerView);
            owner.headerShown = true;
        }
    }
}
