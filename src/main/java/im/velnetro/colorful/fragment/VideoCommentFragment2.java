/*
 * Shows and maintains the comment list for one video, sent to the server with the key point
 * "video_" plus targetId. Older comments load in pages through loadComments with a ctime cursor.
 * Newer ones arrive through loadNewest, which CommentRefreshHandler runs every 30 seconds between
 * onResume and onPause. Deletes go through deleteComment. The listener and callback classes in
 * this package read and write the package-private fields (comments, loading, hasMore, firstPage
 * and commentDate) as shared state. Those fields are wired up in onViewCreated, so any call that
 * touches listView needs the view to exist.
 */
package im.velnetro.colorful.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnetro.api.domain.Comment;
import com.velnetro.api.request.ComponentCommentDelCall;
import com.velnetro.api.request.ComponentCommentDelRequest;
import com.velnetro.api.request.ComponentCommentGetCall;
import com.velnetro.api.request.ComponentCommentGetRequest;
import com.velnetro.api.request.ComponentCommentNewestCall;
import com.velnetro.api.request.ComponentCommentNewestRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频评论
 */
public class VideoCommentFragment2 extends BaseFragment implements View.OnClickListener {

    /**
     * Handles only message 1: onResume schedules it and onPause removes it.
     */
    private Handler refreshHandler = new CommentRefreshHandler(this);

    /**
     * Video id; it is the empty string when the fragment is built with the no-argument
     * newInstance.
     */
    String targetId;
    /**
     * Compared with each comment's role id to colour its text; polling does nothing while this is
     * 0.
     */
    long targetRoleId;
    /**
     * While true, loadNewest and loadComments return early; each result callback sets it back to
     * false.
     */
    boolean loading;
    /**
     * When false, no initial page loads, avatars get no click listener and reply text is built
     * locally in the adapter.
     */
    boolean loadFirst;
    /**
     * ctime of the newest shown comment, used as the loadNewest cursor; 0 means none is known.
     */
    long commentDate;

    /**
     * NewestCommentCallback replaces this reference, so helpers must read the field each time
     * rather than keep the list.
     */
    List<Comment> comments = new ArrayList<Comment>();
    PullToRefreshListView listView;
    LoadingFooter footer;
    BaseAdapter adapter;
    /**
     * When true, the next page result replaces the list instead of being appended.
     */
    boolean firstPage = true;
    /**
     * Set from page sizes, where fewer than 20 ends paging; load-more requests a page only while
     * it is true.
     */
    boolean hasMore = false;
    Comment selectedComment;

    /**
     * Checked by the refresh handler, which stops rescheduling while it is true.
     */
    boolean paused = false;

    /**
     * Builds a fragment with no target and role 0 that does not load on start.
     */
    public static VideoCommentFragment2 newInstance() {
        return VideoCommentFragment2.newInstance("", 0L, false);
    }

    public static VideoCommentFragment2 newInstance(String targetId) {
        return VideoCommentFragment2.newInstance(targetId, 0L, true);
    }

    public static VideoCommentFragment2 newInstance(String targetId, long targetRoleId) {
        return VideoCommentFragment2.newInstance(targetId, targetRoleId, true);
    }

    /**
     * The values go into the arguments Bundle so they survive recreation; readArguments reads the
     * same keys back.
     */
    public static VideoCommentFragment2 newInstance(String targetId, long targetRoleId, boolean loadFirst) {
        VideoCommentFragment2 fragment = new VideoCommentFragment2();
        Bundle args = new Bundle();
        args.putString("id", targetId);
        args.putLong("rid", targetRoleId);
        args.putBoolean("isLoadFirst", loadFirst);
        fragment.setArguments(args);
        return fragment;
    }

    public VideoCommentFragment2() {
        // The adapter is created in the constructor, so it exists before readArguments attaches it
        // to the list.
        adapter = new CommentAdapter2(this);
    }

    /**
     * Ids [5, 3, 5] give two comments, and the later id-5 entry is kept. The result follows
     * HashMap order, so callers must sort it.
     */
    List<Comment> dedupeComments(List<Comment> comments) {
        Map<Long, Comment> map = new HashMap<>();
        for (Comment comment : comments) {
            map.put(comment.getId(), comment);
        }

        List<Comment> ret = new ArrayList<>(map.values());
        return ret;
    }

    /**
     * Needs rootView, so it can run only after onCreateView; the hint shows when the list is null
     * or empty.
     */
    final void updateEmptyHint() {
        if (comments == null || comments.size() == 0) {
            rootView.findViewById(R.id.hint).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.hint).setVisibility(View.GONE);
        }
    }

    private void readArguments(Bundle savedInstanceState) {
        // Saved state takes priority over the arguments for the target and the date.
        if (savedInstanceState != null) {
            targetId = savedInstanceState.getString("id", "");
            targetRoleId = savedInstanceState.getLong("rid", 0L);
            commentDate = savedInstanceState.getLong("comment_date", 0L);
        } else {
            targetId = getArguments().getString("id");
            targetRoleId = getArguments().getLong("rid");
            commentDate = getArguments().getLong("comment_date", 0L);
        }
        // loadFirst is not saved, so it always comes from the arguments, defaulting to true.
        loadFirst = getArguments().getBoolean("isLoadFirst", true);
        // getView is used, so this can run only once the view exists, as it does from
        // onViewCreated.
        listView = (PullToRefreshListView) getView().findViewById(R.id.lvComment);
        footer = new LoadingFooter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new CommentScrollListener(this));

        listView.setOnRefreshListener(new CommentRefreshListener(this));

        listView.setOnLastItemVisibleListener(new CommentLoadMoreListener2(this));

        //选择评论
        listView.setOnItemClickListener(new CommentItemClickListener2(this));

        //长按评论，删除评论
        ((ListView) listView.getRefreshableView()).setOnItemLongClickListener(new CommentItemLongClickListener2(this));

        // The first page uses the stored commentDate as its cursor, or 0 when none is stored.
        if (loadFirst) {
            if (commentDate != 0L) {
                loadComments(commentDate);
            } else {
                loadComments(0L);
            }
        }
    }

    /**
     * Sends the comment's id and ctime with the current role's interest and role ids.
     * CommentDeleteCallback removes the row only after the server reports success.
     */
    final void deleteComment(final Comment comment) {

        ComponentCommentDelRequest request = new ComponentCommentDelRequest(ColorfulApplication.getLoginToken());
        request.setKeyPoint("video_" + targetId);
        request.setId(comment.getId());
        request.setIid(ColorfulApplication.getCurrentRole().getInterestId());
        request.setRoleId(ColorfulApplication.getCurrentRole().getId());
        request.setCtime(comment.getCtime());

        ComponentCommentDelCall call = new ComponentCommentDelCall(
                request,
                new CommentDeleteCallback(this, getActivity(), comment),
                new CommentDeleteErrorCallback(this, getActivity()));

        sendRequest(call);
    }

    /**
     * Asks for comments relative to currentTime for this video; NewestCommentCallback merges the
     * result into the list.
     */
    public void loadNewest(long currentTime) {
        if (loading)
            return;

        ComponentCommentNewestRequest request = new ComponentCommentNewestRequest(ColorfulApplication.getLoginToken());
        request.setIid(ColorfulApplication.getCurrentRole().getInterestId());
        request.setCtime(currentTime);

        request.setKeyPoint("video_" + targetId);

        ComponentCommentNewestCall call = new ComponentCommentNewestCall(
                request,
                new NewestCommentCallback(this, getActivity()),
                new NewestCommentErrorCallback(this, getActivity()));

        sendRequest(call, false);
    }

    /**
     * Inserts the comment at the top for immediate display. commentDate is not moved, so a later
     * poll may return it again, and the id dedupe then keeps a single copy when the ids match.
     */
    public void addComment(Comment comment) {
        List<Comment> tmp = new ArrayList<Comment>();
        tmp.add(comment);
        comments.addAll(0, tmp);
        adapter.notifyDataSetChanged();
        updateEmptyHint();
    }

    public void loadComments(long time) {
        if (loading) {
            // When a load is already running, this only undoes the footer and spinner the caller
            // showed, so load-more and pull-to-refresh do not hang.
            if (listView.getRefreshableView().getFooterViewsCount() > 0) {
                listView.getRefreshableView().removeFooterView(footer.getView());
            }
            listView.onRefreshComplete();
            return;
        }

        ComponentCommentGetRequest request = new ComponentCommentGetRequest(ColorfulApplication.getLoginToken());
        request.setIid(ColorfulApplication.getCurrentRole().getInterestId());
        // Cursor: pull-to-refresh passes the current time, while load-more passes the ctime of the
        // last row.
        request.setCtime(time);
        request.setKeyPoint("video_" + targetId);

        ComponentCommentGetCall call = new ComponentCommentGetCall(
                request,
                new CommentLoadCallback(this, getActivity()),
                new CommentLoadErrorCallback(this, getActivity()));

        sendRequest(call, false);
    }

    /**
     * Only an activity implementing OnCommentSelectedListener is told; any other host is ignored.
     */
    public void notifyCommentSelected(Comment comment) {
        if (getActivity() instanceof OnCommentSelectedListener) {
            ((OnCommentSelectedListener) getActivity()).onCommentSelected(comment);
        }
    }

    /**
     * Reloads with the current time as the cursor and sets commentDate to now, so polling starts
     * from the switch. If a non-empty page comes back, its callback then overwrites commentDate
     * with the first row's ctime.
     */
    public void resetTarget(String targetId, long targetRoleId) {
        this.targetId = targetId;
        this.targetRoleId = targetRoleId;
        loadComments(new Date().getTime());

        commentDate = System.currentTimeMillis();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept because updateEmptyHint looks up the hint view through it.
        rootView = this.inflater.inflate(R.layout.fragment_videocomment, container, false);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // readArguments uses getView, so it runs here, after the view has been created.
        readArguments(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag stops a message that is already being handled from rescheduling, and the
        // removal drops the one still queued.
        paused = true;
        refreshHandler.removeMessages(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Pending messages are removed first, so repeated resumes never run two polling loops.
        refreshHandler.removeMessages(1);
        refreshHandler.sendEmptyMessageDelayed(1, 30 * 1000);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the target id and role are saved; loadFirst comes back from the arguments, and the
        // list itself is not saved.
        super.onSaveInstanceState(outState);
        outState.putString("id", targetId);
        outState.putLong("rid", targetRoleId);
    }
}
