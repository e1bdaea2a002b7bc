/*
 * Shows the current role's comment notifications from the local database in a list and pages in
 * more as the user scrolls to the end. The "from" extra picks the first content: with 1 (the
 * default), unread notifications are shown first, falling back to recent ones. Tapping an item
 * opens ArticleInfoActivity for its article or note. Long-pressing offers deletion, and the right
 * navigation button offers to clear everything; both use confirmation dialogs.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.db.manager.ArticleCommentNotifyManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.ArrayList;
import java.util.List;

public class ReplyArticleCommentActivity extends NavigationBarActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    ListView listView;

    /**
     * Backs the adapter. List positions index it directly in the click, long-press and scroll
     * handlers.
     */
    List<ArticleCommentNotify> comments = new ArrayList<>();

    boolean hasMore = true;//是否有更多
    int pageSize = 20;//每页加载数量
    /**
     * Updated on every scroll callback and read when scrolling stops.
     */
    int lastVisiblePosition;//上次显示的位置

    TextView historyFooter;//初次进入时显示的

    private int from = 1;

    BaseAdapter adapter = new ReplyArticleCommentAdapter(this);

    View.OnClickListener footerClickListener = new ReplyArticleCommentItemClickListener(this);
    private AsyncTask loadTask;

    public void loadComments() {
        // Keeps a reference to the started task in loadTask.
        AppUtils.executeAsyncTask(loadTask = new ReplyArticleCommentClearTask(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_article_comment);
        setNavigationRightText("清空");
        setNavigationRightTextColor(getResources().getColorStateList(R.color.navigation_text_selector));
        // The clear button stays disabled until the list has at least one item.
        setNavigationRightEnable(false);
        setNavigationTitle("消息");
        from = getIntent().getIntExtra("from", 1);


        listView = (ListView) findViewById(R.id.lvComment);

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        listView.setOnScrollListener(this);
        List<ArticleCommentNotify> tmpComments = null;
        // Unread path: when fewer than pageSize unread items exist (for example 5 < 20), a
        // "查看历史消息" footer is added. hasMore keeps its initial true here. With no unread items,
        // recent items are loaded, and hasMore is true only if exactly pageSize came back.
        if (from == 1) {
            tmpComments = ArticleCommentNotifyManager.getUnReadCommentNotifys2(ColorfulApplication.getCurrentRole().getId());
            if (tmpComments != null && tmpComments.size() != 0) {
                if (tmpComments.size() < pageSize) {
                    historyFooter = new TextView(getApplicationContext());
                    historyFooter.setText("查看历史消息");
                    historyFooter.setTextColor(getResources().getColor(R.color.chat_text_color));
                    historyFooter.setGravity(Gravity.CENTER);
                    // The footer is 40 dp tall and spans the full width.
                    historyFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(40.0F)));
                    listView.addFooterView(historyFooter);
                    historyFooter.setOnClickListener(new ReplyArticleCommentRefreshListener(this));
                }
            } else {
                tmpComments = ArticleCommentNotifyManager.getRecentCommentNotifys(ColorfulApplication.getCurrentRole().getId());
                if (tmpComments != null && tmpComments.size() == pageSize) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            }
        } else {
            tmpComments = ArticleCommentNotifyManager.getRecentCommentNotifys(ColorfulApplication.getCurrentRole().getId());
            if (tmpComments != null && tmpComments.size() == pageSize) {
                hasMore = true;
            } else {
                hasMore = false;
            }
        }
        // The footer is added before setAdapter, which older Android versions require.
        listView.setAdapter(adapter);
        if (tmpComments != null) {
            comments.addAll(tmpComments);
            adapter.notifyDataSetChanged();
            // The background task starts only when the database returned a list.
            loadComments();
        }
        if (comments.size() > 0) {
            setNavigationRightEnable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArticleCommentNotify comment = comments.get(position);
        //把id转换成comment，然后带到articleinfoactivity
        Intent intent = new Intent(this, ArticleInfoActivity.class);
        intent.putExtra("comment_date", comment.getCommentTime());
        // keyPoint has the form "type_id". For example, "article_123" gives type "article" and id
        // "123". Only "article" and "note" open a screen; other types or a missing underscore do
        // nothing.
        String keyPoint = comment.getKeyPoint();
        if (!TextUtils.isEmpty(keyPoint)) {
            String[] temps = keyPoint.split("_");
            if (temps != null && temps.length > 1) {
                String type = temps[0];
                String idTemp = temps[1];
                if (type.equals("article")) {
                    intent.putExtra("onlycomment", true);
                    intent.putExtra("id", idTemp);
                    intent.putExtra("extra_title", comment.getTitle());
                    startActivity(intent);
                } else if (type.equals("note")) {
                    intent.putExtra("onlycomment", true);
                    intent.putExtra("isNote", true);
                    intent.putExtra("id", idTemp);
                    intent.putExtra("extra_title", comment.getTitle());
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press so the item click does not also fire.
        final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitle("删除此消息？");
        dialog.addButton("取消", new ReplyArticleCommentCancelListener(this, dialog));
        dialog.addButton("确定", new ReplyArticleCommentDeleteListener(this, position, dialog));
        return true;
    }

    @Override
    public void onNavigationRightClick() {
        final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitle("清空所有消息？");
        dialog.addButton("取消", new ReplyArticleCommentDialogCancelListener(this, dialog));
        dialog.addButton("确定", new ReplyArticleCommentClearListener(this, dialog));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisiblePosition = listView.getLastVisiblePosition();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fetches the next page when scrolling stops with the last item visible and hasMore set.
        // The last item's id is the cursor. For example, with 20 items and last visible index 19,
        // 19 + 1 == 20 loads the notifications after item 19.
        if (scrollState == SCROLL_STATE_IDLE && lastVisiblePosition + 1 == comments.size() && hasMore) {
            List<ArticleCommentNotify> tmpComments = ArticleCommentNotifyManager.getCommentNotifys2(ColorfulApplication.getCurrentRole().getId(), comments.get(lastVisiblePosition).getId());
            // A short or null page ends paging. Any rows returned are still appended.
            if (tmpComments == null || tmpComments.size() < pageSize) {
                hasMore = false;
            }
            if (tmpComments != null) {
                comments.addAll(tmpComments);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
