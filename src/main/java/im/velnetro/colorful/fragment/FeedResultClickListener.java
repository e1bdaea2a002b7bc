package im.velnetro.colorful.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 确定发送该收藏到当前聊天：把动态交回给打开收藏的页面
 */
class FeedResultClickListener implements View.OnClickListener {

    final InterestingCirclesFragment owner;

    final TextButtonsDialog dialog;

    final MyFeed feed;

    FeedResultClickListener(InterestingCirclesFragment owner, TextButtonsDialog dialog, MyFeed feed) {
        this.owner = owner;
        this.dialog = dialog;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent data = new Intent();
        data.putExtra("feed_string", JsonUtils.toJson(feed));
        owner.host.setResult(Activity.RESULT_OK, data);
        owner.host.finish();
    }
}
