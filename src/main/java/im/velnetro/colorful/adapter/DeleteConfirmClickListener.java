package im.velnetro.colorful.adapter;

import android.view.View;

import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 确认删除发送失败的本地动态
 */
class DeleteConfirmClickListener implements View.OnClickListener {
    final CircleListAdapter adapter;
    final TextButtonsDialog dialog;
    final MyFeed feed;

    DeleteConfirmClickListener(CircleListAdapter adapter, TextButtonsDialog dialog, MyFeed feed) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        adapter.remove(feed);
    }
}
