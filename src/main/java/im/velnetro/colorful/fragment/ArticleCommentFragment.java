/*
 * Shows and posts the comment thread for one article or note inside ArticleInfoActivity. onAttach
 * stores the host activity, and onViewCreated then calls initViews, which reads the target from
 * the host's intent and wires the list, input box and emoji panel to helper listeners. The get,
 * add and delete requests all key on "note_" or "article_" plus the target id and the current
 * role. Their callbacks, which are separate classes in this package, change the package-visible
 * fields comments, adapter, replyTo, firstPage, hasMore and commentDate directly, so those fields
 * form the shared state of the screen.
 */
package im.velnetro.colorful.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnetro.api.domain.Comment;
import com.velnetro.api.request.ComponentCommentAddCall;
import com.velnetro.api.request.ComponentCommentAddRequest;
import com.velnetro.api.request.ComponentCommentDelCall;
import com.velnetro.api.request.ComponentCommentDelRequest;
import com.velnetro.api.request.ComponentCommentGetCall;
import com.velnetro.api.request.ComponentCommentGetRequest;
import com.velnetro.emojilibrary.EmojiconBackspaceListener;
import com.velnetro.emojilibrary.EmojiconEditText;
import com.velnetro.emojilibrary.EmojiconsFragment;
import com.velnetro.emojilibrary.EmojiconsListener;
import com.velnetro.emojilibrary.emoji.Emojicon;

import im.velnetro.colorful.activity.ArticleInfoActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentFragment extends BaseFragment implements View.OnClickListener, EmojiconsListener, EmojiconBackspaceListener {

    EmojiconEditText commentEditText;
    PullToRefreshListView commentListView;
    Button sendButton;
    ImageView emotionButton;

    LoadingFooter loadMoreFooter;
    /**
     * Paging cursor sent as ctime by loadComments; starts from the intent's "comment_date" (0 if
     * absent) and is reset to 0 by CommentListCallback when a first page arrives.
     */
    long commentDate;//评论分页

    private String targetId;

    private String targetName;

    private boolean onlyComment;

    private boolean isNote;

    private ArticleInfoActivity hostActivity;

    List<Comment> comments = new ArrayList<>();
    View emojiContainer;

    BaseAdapter adapter = new CommentAdapter(this);
    /**
     * When non-null, Send posts a reply to this comment; CommentAddCallback2 clears it after a
     * successful post.
     */
    Comment replyTo;
    /**
     * While true, the next successful list response replaces comments instead of appending;
     * CommentListCallback then sets it false.
     */
    boolean firstPage = true;
    /**
     * Set by CommentListCallback: true when a page returns at least 20 comments.
     */
    boolean hasMore = false;//是否有更多数据

    /**
     * Receives message 0, posted 300 ms after the keyboard is hidden when the emotion button opens
     * the panel.
     */
    private Handler handler = new EmotionPanelShowHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the inflater field inherited from BaseFragment, not the parameter;
        // attachToRoot is false because the framework adds the returned view itself.
        return this.inflater.inflate(R.layout.fragment_articecomment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }


    /**
     * The key point, role, comment id and ctime must match the stored comment for the server to
     * find it; on success CommentDeleteCallback2 removes this same comment object from the list.
     */
    void deleteComment(Comment comment) {
        ComponentCommentDelRequest request = new ComponentCommentDelRequest(ColorfulApplication.getLoginToken());
        if (isNote) {
            request.setKeyPoint("note_" + targetId);
        } else {
            request.setKeyPoint("article_" + targetId);
        }
        request.setId(comment.getId());
        request.setIid(ColorfulApplication.getCurrentRole().getInterestId());
        request.setRoleId(ColorfulApplication.getCurrentRole().getId());
        request.setCtime(comment.getCtime());
        ComponentCommentDelCall call = new ComponentCommentDelCall(request,
                new CommentDeleteCallback2(this, getActivity(), comment),
                new ErrorLogListener(this, getActivity()));
        sendRequest(call);
    }


    /**
     * replyName doubles as the reply flag: an empty name, as Send passes when replyTo is null,
     * leaves all three reply fields unset, so replyId and replyCommentId are then ignored.
     */
    private void addComment(String commnet, String replyName, long replyId, long replyCommentId) {
        ComponentCommentAddRequest request = new ComponentCommentAddRequest(ColorfulApplication.getLoginToken());
        if (isNote) {
            request.setKeyPoint("note_" + targetId);
        } else {
            request.setKeyPoint("article_" + targetId);
        }
        request.setIid(ColorfulApplication.getCurrentRole().getInterestId());
        request.setComment(commnet);
        request.setRoleId(ColorfulApplication.getCurrentRole().getId());
        // Ext carries the target's name, falling back to the host's source when neither "name" nor
        // "extra_title" was supplied.
        request.setExt(TextUtils.isEmpty(targetName) ? hostActivity.getSource() : targetName);
        if (!TextUtils.isEmpty(replyName)) {
            request.setReplyName(replyName);
            request.setReplyRoleId(replyId);
            request.setReplyCommentId(replyCommentId);
        }
        // The callback keeps the text and reply data so it can build the new list row locally
        // without reloading.
        ComponentCommentAddCall call = new ComponentCommentAddCall(request,
                new CommentAddCallback2(this, getActivity(), commnet, replyName, replyId), new CommentAddErrorCallback(this, getActivity()));
        sendRequest(call);

    }

    /**
     * Each call swaps in a new EmojiconsFragment in R.id.emojicons, passing the flag to
     * EmojiconsFragment.newInstance.
     */
    private void toggleEmojiPanel(boolean isOpen) {
        getChildFragmentManager().beginTransaction().replace(R.id.emojicons, EmojiconsFragment.newInstance(isOpen)).commit();
    }

    /**
     * Runs after every list response or error, so the null check makes sure the empty view is
     * created and added to the list's parent only once.
     */
    final void updateEmptyView() {
        if (commentListView.getRefreshableView().getEmptyView() == null) {
            View emptyView = EmptyViewUtils.createEmptyView(inflater, R.drawable.page_null_icon_comment, "暂无评论");
            ((ViewGroup) commentListView.getParent()).addView(emptyView);
            commentListView.setEmptyView(emptyView);
        }
    }

    /**
     * Must run after onAttach, since the intent is read through getActivity(), and before any list
     * callback, because callbacks use commentListView, loadMoreFooter and adapter set here.
     */
    private void initViews() {
        toggleEmojiPanel(false);
        emojiContainer = getView().findViewById(R.id.emojicons);
        TextView titleView = (TextView) getView().findViewById(R.id.navigationTitle);
        titleView.setText("评论");
        getView().findViewById(R.id.navigationLeftIcon).setOnClickListener(this);
        getView().findViewById(R.id.navigationLeftTextView).setOnClickListener(this);
        getView().findViewById(R.id.topView).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.topView).setBackgroundColor(getResources().getColor(R.color.blue));

        isNote = getActivity().getIntent().getBooleanExtra("isNote", false);
        onlyComment = getActivity().getIntent().getBooleanExtra("onlycomment", false);
        targetName = getActivity().getIntent().getStringExtra("name");
        // "extra_title" is the fallback when no "name" extra is given or it is empty.
        if (TextUtils.isEmpty(targetName)) {
            targetName = getActivity().getIntent().getStringExtra("extra_title");
        }
        targetId = getActivity().getIntent().getStringExtra("id");
        commentDate = getActivity().getIntent().getLongExtra("comment_date", 0);
        commentListView = (PullToRefreshListView) getView().findViewById(R.id.lvComment);
        loadMoreFooter = new LoadingFooter(getActivity());
        getView().findViewById(R.id.llCommentBottom).setVisibility(View.VISIBLE);

        sendButton = (Button) getView().findViewById(R.id.btnSend);
        // Starts disabled; ContentLengthWatcher on the text box is attached below, and
        // setInputText enables it.
        sendButton.setEnabled(false);
        emotionButton = (ImageView) getView().findViewById(R.id.ivEmotion);
        commentEditText = (EmojiconEditText) getView().findViewById(R.id.etComment);
        commentEditText.setHint("吐槽");
        commentEditText.setOnClickListener(new EmojiToggleClickListener(this));
        sendButton.setOnClickListener(this);
        commentEditText.addTextChangedListener(new ContentLengthWatcher(this));

        emotionButton.setOnClickListener(this);

        commentListView.setAdapter(adapter);
        commentListView.setOnScrollListener(new HideKeyboardScrollListener(this));
        commentListView.setOnRefreshListener(new PullUpRefreshListener(this));
        commentListView.setOnLastItemVisibleListener(new CommentLoadMoreListener(this));

        commentListView.setOnItemClickListener(new CommentItemClickListener(this));
        commentListView.getRefreshableView().setOnItemLongClickListener(new CommentItemLongClickListener(this));
        // Restores the saved "comment_draft"; because setInputText runs, Send is enabled even when
        // the draft is empty.
        setInputText(CommonPrefs.getString2("comment_draft", ""));
        // Tells the parent host this child is ready, once all views and listeners are wired.
        if (parentHost != null) {
            parentHost.onChildAttached(this);
        }
    }

    /**
     * Returns "" before initViews has run, so callers never see null.
     */
    public String getInputText() {
        if (commentEditText != null) {
            return commentEditText.getText().toString();
        } else {
            return "";
        }
    }


    /**
     * The parameter becomes the request's ctime; CommentListCallback decides whether the result
     * replaces or extends the list.
     */
    public void loadComments(long CommentDate) {
        ComponentCommentGetRequest request = new ComponentCommentGetRequest(ColorfulApplication.getLoginToken());
        request.setIid(ColorfulApplication.getCurrentRole().getInterestId());
        request.setCtime(CommentDate);
        if (isNote) {
            request.setKeyPoint("note_" + targetId);
        } else {
            request.setKeyPoint("article_" + targetId);
        }
        ComponentCommentGetCall call = new ComponentCommentGetCall(request,
                new CommentListCallback(this, getActivity()),
                new CommentListErrorCallback(this, getActivity()));
        sendRequest(call, false);
    }

    @Override
    public void onBundleReady(Bundle bundle) {
        super.onBundleReady(bundle);
        // Shows the refresh state only while no comments are loaded; with comments present it
        // passes false.
        commentListView.setRefreshing(comments.size() == 0);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(commentEditText);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(commentEditText, emojicon);

    }

    /**
     * Puts the cursor at the end of the new text and enables Send whatever the text is; does
     * nothing before the views exist.
     */
    public void setInputText(String text) {
        if (commentEditText != null) {
            commentEditText.setText(text);
            sendButton.setEnabled(true);
            commentEditText.setSelection(commentEditText.getText().length());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be ArticleInfoActivity; any other activity makes this cast throw
        // ClassCastException.
        hostActivity = (ArticleInfoActivity) activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // If the panel is showing, it is hidden and the keyboard shown. Otherwise the keyboard
            // is hidden first, and message 0 is posted 300 ms later, while the icon switches to
            // the keyboard image.
            case R.id.ivEmotion:
                commentEditText.requestFocus();
                if (emojiContainer.getVisibility() == View.VISIBLE) {
                    emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                    emojiContainer.setVisibility(View.GONE);
                    AppUtils.showKeyboard(getActivity());
                } else {
                    AppUtils.hideKeyboard(getActivity());
                    handler.sendEmptyMessageDelayed(0, 300);
                    emotionButton.setImageResource(R.drawable.icon_keyboard_selector);
                }
                break;
            case R.id.btnSend:
                String commnet = commentEditText.getText().toString();
                // replyTo is left set here; only a successful post clears it, so a failed reply
                // can be resent to the same target.
                if (replyTo == null) {
                    addComment(commnet, "", 0, 0);
                } else {
                    addComment(commnet, replyTo.getNickName(), replyTo.getRoleId(), replyTo.getId());
                    commentEditText.setHint("吐槽");
                }
                break;
            case R.id.navigationLeftIcon:
            case R.id.navigationLeftTextView:
                // In comment-only mode back closes the activity; otherwise it hides panel and
                // keyboard and switches the host to page 1.
                if (this.onlyComment) {
                    getActivity().finish();
                } else {
                    emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                    AppUtils.hideKeyboard(getActivity());
                    emojiContainer.setVisibility(View.GONE);
                    hostActivity.selectPage(1);
                }
                break;
        }
    }
}
