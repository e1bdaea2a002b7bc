package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import im.velnetro.colorful.adapter.FeedNotifyAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.FeedNotifyBean;
import im.velnetro.colorful.db.manager.FeedNotifyManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态消息（评论、点赞、转发、@）：先显示未读的，点“查看历史消息”或滑到底加载更早的
 */
public class FeedNotifyCenterActivity extends NavigationBarActivity implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    ListView listView;
    List<FeedNotifyBean> notifications = new ArrayList<FeedNotifyBean>();
    BaseAdapter notifyAdapter;
    View footerView;
    int lastVisiblePosition;
    int pageSize = 20;
    boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_notify_center);
        setNavigationTitle("消息");
        setNavigationRightText("清空");
        setNavigationRightTextColor(getResources().getColorStateList(R.color.navigation_text_selector));
        setNavigationRightEnable(false);

        listView = (ListView) findViewById(R.id.lvFeedNotify);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setOnScrollListener(this);

        long roleId = ColorfulApplication.getCurrentRole().getId();
        List<FeedNotifyBean> unread = FeedNotifyManager.getInstance().getUnReadFeedNotifys(roleId, pageSize);
        if (unread != null && unread.size() > 0) {
            notifications.addAll(unread);
            hasMore = false;
            TextView historyFooter = new TextView(getApplicationContext());
            historyFooter.setText("查看历史消息");
            historyFooter.setTextColor(getResources().getColor(R.color.chat_text_color));
            historyFooter.setGravity(Gravity.CENTER);
            historyFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(40.0F)));
            historyFooter.setOnClickListener(new LoadMoreNotifyClickListener(this));
            footerView = historyFooter;
            listView.addFooterView(footerView);
        } else {
            List<FeedNotifyBean> recent = FeedNotifyManager.getInstance().getFeedNotifys2(roleId, pageSize);
            if (recent != null) {
                notifications.addAll(recent);
            }
            hasMore = recent != null && recent.size() == pageSize;
        }
        notifyAdapter = new FeedNotifyAdapter(notifications, this);
        listView.setAdapter(notifyAdapter);
        if (notifications.size() > 0) {
            setNavigationRightEnable(true);
        }

        // 标为已读，动态页去掉未读提示
        AppUtils.executeAsyncTask(new ClearNotifyTask(this));
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("im.velnetro.colorful.InterestingCirclesFragment.read"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= notifications.size()) {
            return;
        }
        Intent intent = new Intent(this, CircleDetailActivity.class);
        intent.putExtra("id", notifications.get(position).getFeedId());
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= notifications.size()) {
            return false;
        }
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitle("删除此消息？");
        dialog.addButton("取消", new NotifyDialogDismissClickListener(this, dialog));
        dialog.addButton("确定", new DeleteNotifyClickListener(this, position, dialog));
        return true;
    }

    @Override
    public void onNavigationRightClick() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitle("清空所有消息？");
        dialog.addButton("取消", new NotifyDialogCancelClickListener(this, dialog));
        dialog.addButton("确定", new ClearAllNotifyClickListener(this, dialog));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisiblePosition = listView.getLastVisiblePosition();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && hasMore && notifications.size() > 0
                && lastVisiblePosition + 1 >= notifications.size()) {
            FeedNotifyBean last = notifications.get(notifications.size() - 1);
            List<FeedNotifyBean> more = FeedNotifyManager.getInstance().getFeedNotifysFromSender(
                    ColorfulApplication.getCurrentRole().getId(), last.getId(), pageSize);
            if (more == null || more.size() < pageSize) {
                hasMore = false;
            }
            if (more != null) {
                notifications.addAll(more);
                notifyAdapter.notifyDataSetChanged();
            }
        }
    }
}
