/*
 * Comment input for a video, made of an emoji-capable edit text, a send button and an emoji panel
 * that can be toggled, with a draft kept in CommonPrefs per video id. onViewCreated restores the
 * video id and title from the arguments or from saved state, wires the listeners and loads the
 * draft; onPause saves the current text under the same key. Sending disables the button and posts
 * a ComponentCommentAddRequest keyed by the video id; VideoCommentAddCallback or
 * VideoCommentErrorCallback then updates the view. setReplyTarget turns the next send into a
 * reply.
 */
package im.velnetro.colorful.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.velnetro.api.domain.Comment;
import com.velnetro.api.request.ComponentCommentAddCall;
import com.velnetro.api.request.ComponentCommentAddRequest;
import com.velnetro.emojilibrary.EmojiconEditText;
import com.velnetro.emojilibrary.EmojiconsFragment;
import com.velnetro.emojilibrary.OnEmojiconBackspaceClickedListener;
import com.velnetro.emojilibrary.OnEmojiconClickedListener;
import com.velnetro.emojilibrary.emoji.Emojicon;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;

/**
 * 视频评论输入Fragment
 */
public class VideoCommentFragment extends BaseFragment implements View.OnClickListener,
        OnEmojiconClickedListener, OnEmojiconBackspaceClickedListener {

    /**
     * Both start empty and are set from the arguments, from saved state or through setIds; they
     * feed the request's key point, its ext field and the draft key.
     */
    private String videoId = "";
    private String videoTitle = "";

    EmojiconEditText inputEditText;
    ImageView emotionButton;
    View emojiPanel;
    Button sendButton;

    /**
     * Non-null only while replying: onClick reads it to send a reply, and VideoCommentAddCallback
     * clears it on success.
     */
    Comment replyComment;

    public static VideoCommentFragment newInstance() {
        return newInstance("", "");
    }

    public static VideoCommentFragment newInstance(String id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        VideoCommentFragment commentFragment = new VideoCommentFragment();
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    private void sendComment(final String comment, final String replyname,
                             final long replyId, final long replyCommentId) {
        ComponentCommentAddRequest componentCommentAddRequest = new ComponentCommentAddRequest(
                ColorfulApplication.getLoginToken());
        // The key point is the id with a video_ prefix, e.g. video_42 for id 42.
        componentCommentAddRequest.setKeyPoint("video_" + videoId);
        componentCommentAddRequest.setIid(ColorfulApplication.getCurrentRole().getInterestId());
        componentCommentAddRequest.setComment(comment);
        componentCommentAddRequest.setRoleId(ColorfulApplication.getCurrentRole().getId());
        componentCommentAddRequest.setExt(videoTitle);
        // Reply fields are sent only when a reply name is present; a plain comment passes an empty
        // name and zero ids, so they are left out.
        if (!TextUtils.isEmpty(replyname)) {
            componentCommentAddRequest.setReplyName(replyname);
            componentCommentAddRequest.setReplyRoleId(replyId);
            componentCommentAddRequest.setReplyCommentId(replyCommentId);
        }
        ComponentCommentAddCall t = new ComponentCommentAddCall(componentCommentAddRequest,
                new VideoCommentAddCallback(this, getActivity(), comment, replyname, replyId),
                new VideoCommentErrorCallback(this, getActivity()));
        // Passing false skips the host's progress indicator.
        sendRequest(t, false);
    }

    /**
     * 在表情面板容器中加载表情Fragment
     *
     * @param isShow
     */
    private void showEmojiPanel(boolean isShow) {
        // The emoji fragment is replaced on each call, so the container holds a single instance.
        getChildFragmentManager().beginTransaction().replace(R.id.emojicons, EmojiconsFragment.newInstance(isShow)).commit();
    }

    public void setReplyTarget(Comment comment) {
        replyComment = comment;
        // Requires onViewCreated to have run, because inputEditText is dereferenced here.
        inputEditText.setHint("回复" + replyComment.getNickName() + ":");
        inputEditText.requestFocus();
        AppUtils.showKeyboard(getActivity());
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(inputEditText, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(inputEditText);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmojiPanel(false);
        // Arguments are read only on first creation; after recreation the values saved in
        // onSaveInstanceState win, which keeps ids that setIds changed later.
        if (savedInstanceState == null) {
            videoId = getArguments().getString("id");
            videoTitle = getArguments().getString("title");
        } else {
            videoId = savedInstanceState.getString("id");
            videoTitle = savedInstanceState.getString("title");
        }
        sendButton = (Button) view.findViewById(R.id.btnSend);
        // Starts disabled; VideoCommentWatcher enables it once the text contains a non-space
        // character.
        sendButton.setEnabled(false);
        emotionButton = (ImageView) view.findViewById(R.id.ivEmotion);
        inputEditText = (EmojiconEditText) view.findViewById(R.id.etComment);
        inputEditText.setHint("吐槽");
        emojiPanel = view.findViewById(R.id.emojicons);
        inputEditText.setOnClickListener(new CommentEditClickListener(this));
        sendButton.setOnClickListener(this);
        // The watcher is added before the draft is restored, so a restored draft also updates the
        // send button.
        inputEditText.addTextChangedListener(new VideoCommentWatcher(this));
        emotionButton.setOnClickListener(this);
        //显示草稿
        setInputText(CommonPrefs.getString2("video_comment_draft" + videoId, ""));
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Saves the current id and title so that onViewCreated can restore them after recreation.
        bundle.putString("id", videoId);
        bundle.putString("title", videoTitle);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onPause() {
        // The draft is written on every pause; after a successful send this stores the emptied
        // text and replaces the older draft.
        super.onPause();
        //保存草稿
        CommonPrefs.putString2("video_comment_draft" + videoId, getInputText());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSend:
                String string = inputEditText.getText().toString();
                // The button stays disabled until the watcher enables it on the next edit or the
                // error callback enables it again.
                v.setEnabled(false);
                if (replyComment == null) {
                    sendComment(string, "", 0L, 0L);
                } else {
                    sendComment(string, replyComment.getNickName(),
                            replyComment.getRoleId(), replyComment.getId());
                    // The hint is reset at once, while replyComment itself is cleared only when
                    // the send succeeds.
                    inputEditText.setHint("吐槽");
                }
                // Only the panel and keyboard are reset here; the text is cleared by the success
                // callback, so a failed send keeps it.
                resetInputState();
                break;
            case R.id.ivEmotion:
                inputEditText.requestFocus();
                // Switches between the emoji panel and the keyboard and swaps the button icon to
                // match.
                if (emojiPanel.getVisibility() == View.VISIBLE) {
                    emotionButton.setImageResource(R.drawable.icon_video_emotion_selector);
                    emojiPanel.setVisibility(View.GONE);
                    AppUtils.showKeyboard(getActivity());
                } else {
                    AppUtils.hideKeyboard(getActivity());
                    emojiPanel.setVisibility(View.VISIBLE);
                    emotionButton.setImageResource(R.drawable.icon_video_keyboard_selector);
                }
                break;
            default:
                break;

        }
    }

    /**
     * 重置输入状态，注意不会清除输入框
     */
    public void resetInputState() {
        // emotionButton is null before onViewCreated, and only then is the panel left alone; the
        // keyboard is hidden in every case.
        if (emotionButton != null) {
            emotionButton.setImageResource(R.drawable.icon_video_emotion_selector);
            emojiPanel.setVisibility(View.GONE);
        }
        AppUtils.hideKeyboard(getActivity());
    }

    public String getInputText() {
        // Returns an empty string before the view exists.
        return inputEditText != null ? inputEditText.getText().toString() : "";
    }

    public void setInputText(String content) {
        if (inputEditText != null) {
            inputEditText.setText(content);
            // Places the cursor after the restored text.
            inputEditText.setSelection(inputEditText.getText().length());
        }
    }

    /**
     * Changes the ids without reloading the draft, so the next pause saves the current text under
     * the new id's key.
     */
    public void setIds(String id, String title) {
        videoId = id;
        videoTitle = title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates with the inflater stored in onAttach rather than the parameter, and without
        // attaching to a parent.
        rootView = this.inflater.inflate(R.layout.layout_video_edit_emoji, null, false);
        return rootView;
    }
}
