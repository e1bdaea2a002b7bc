package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnetro.api.domain.Comment;
import com.velnetro.api.request.ComponentCommentGetbyRidCall;
import com.velnetro.api.request.ComponentCommentGetbyRidRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.widget.LoadingFooter;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发表的评论（文章、视频），点“原文”打开被评论的内容
 */
public class FeedCommentListActivity extends NavigationBarActivity implements PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    List<Comment> comments = new ArrayList<Comment>();
    BaseAdapter commentAdapter;
    LoadingFooter loadingFooter;
    boolean refreshing = true;
    boolean hasMore = false;

    View.OnClickListener clickListener = new CommentLinkClickListener(this);

    private Handler handler = new Handler();

    private void loadComments(long ctime) {
        ComponentCommentGetbyRidRequest request = new ComponentCommentGetbyRidRequest(ColorfulApplication.getLoginToken());
        request.setRid(ColorfulApplication.getCurrentRole().getId());
        request.setCtime(ctime);
        executeRequest(new ComponentCommentGetbyRidCall(request, new FeedCommentLoadCallback(this, this),
                new FeedCommentErrorCallback(this, this)), false);
    }

    final void ensureEmptyView() {
        if (((ListView) listView.getRefreshableView()).getEmptyView() == null) {
            View view = EmptyViewUtils.createEmptyView(mLayoutInflater, R.drawable.page_null_icon_comment, "暂无评论");
            ((ViewGroup) listView.getParent()).addView(view);
            listView.setEmptyView(view);
        }
    }

    @Override
    public void onLastItemVisible() {
        if (!refreshing && hasMore && comments.size() > 0) {
            loadingFooter.setState(LoadingFooterState.Loading);
            handler.postDelayed(new FeedCommentIdleRunnable(this), 3000);
            Long ctime = comments.get(comments.size() - 1).getCtime();
            loadComments(ctime != null ? ctime : 0);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshing = true;
        loadComments(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_comment_list);
        setNavigationTitle("评论");

        loadingFooter = new LoadingFooter(this);
        listView = (PullToRefreshListView) findViewById(R.id.lvFeedComment);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        commentAdapter = new FeedCommentAdapter(this);
        listView.setAdapter(commentAdapter);
        listView.setRefreshing(true);
    }
}
