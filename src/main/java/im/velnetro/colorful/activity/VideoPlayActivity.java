/*
 * Plays a live video for the room number in the intent and shows its owner, title, place and
 * comments around it. onCreate attaches three fragments: the player, a comment list and a comment
 * input, with both comment fragments keyed by the same room number. It then wires the header views
 * and requests the video detail. showVideoInfo and updateAttentionState read the video and
 * detailResponse fields, so those must be set before either is called. Touches on the top bar or
 * the comment list reset the input fragment and hide the follow popup, and a comment posted from
 * the input fragment is appended to the list fragment.
 */
package im.velnetro.colorful.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.Comment;
import com.velnetro.api.request.FriendshipsCreateCall;
import com.velnetro.api.request.FriendshipsCreateRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.Video;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.CommentListener;
import im.velnetro.colorful.fragment.OnCommentSelectedListener;
import im.velnetro.colorful.fragment.VideoCommentFragment;
import im.velnetro.colorful.fragment.VideoCommentFragment2;
import im.velnetro.colorful.fragment.VideoPlayFragment;
import im.velnetro.colorful.request.livevideo.VideoDetialParam;
import im.velnetro.colorful.request.livevideo.VideoDetialRequest;
import im.velnetro.colorful.request.livevideo.VideoDetialResponse;
import im.velnetro.colorful.widget.dialog.VideoShareDialog;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class VideoPlayActivity extends NavigationBarActivity implements View.OnTouchListener, CommentListener, OnCommentSelectedListener {

    private ImageView shareButton, addAttentionButton;

    VideoPlayFragment videoPlayFragment;

    VideoCommentFragment commentInputFragment;

    VideoCommentFragment2 commentListFragment;
    private TextView nameText;
    /**
     * Stays null until detail data arrives, which is why the share and follow clicks check it
     * first.
     */
    Video video;



    /**
     * Read without a null check in updateAttentionState, so that method must only run after this
     * is assigned.
     */
    VideoDetialResponse detailResponse;

    private LinearLayout attentionLayout;

    private TextView attentionText;

    private TextView addressText;

    private TextView titleText;

    private ImageView headImage;

    private View cancelView;

    private View commentEditView;



    String roomNumber;

    private View topBar;

    /**
     * Sends a follow request for the given user id under the current login token; the outcome is
     * handled by the FollowSuccessCallback and FollowErrorCallback instances.
     */
    private void followUser(long userId) {
        FriendshipsCreateRequest followUserRequest = new FriendshipsCreateRequest(ColorfulApplication.getLoginToken());
        followUserRequest.setRid(userId);

        executeRequest(new FriendshipsCreateCall(followUserRequest, new FollowSuccessCallback(this, this), new FollowErrorCallback(this, this)));

    }

    /**
     * replace swaps out any fragment already in the container; commit is asynchronous, so the
     * fragment is not attached when this returns.
     */
    final void addFragment(Fragment fragment, int containerId, String tag) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }

    private void initViews() {
        topBar=findViewById(R.id.top_bar);
        topBar.setBackgroundColor(getResources().getColor(R.color.blue));

        attentionLayout = (LinearLayout) findViewById(R.id.attention_ll);
        headImage = (ImageView) findViewById(R.id.head_img);
        headImage.setOnClickListener(this);

        cancelView = findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);

        attentionText = (TextView) findViewById(R.id.attention);
        attentionText.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title);
        // Both this and the comment layout below route touches to onTouch, which dismisses the
        // comment input state.
        findViewById(R.id.top_bar).setOnTouchListener(this);
        findViewById(R.id.video_comment_layout).setOnTouchListener(this);
        nameText = (TextView) findViewById(R.id.name);
        addressText = (TextView) findViewById(R.id.address);
        commentEditView = findViewById(R.id.comment_edit);

        addAttentionButton = (ImageView) findViewById(R.id.add_att);
        addAttentionButton.setOnClickListener(this);


        shareButton = (ImageView) findViewById(R.id.share);
        shareButton.setOnClickListener(this);
    }

    private void requestVideoDetail() {
        VideoDetialParam param = new VideoDetialParam(ColorfulApplication.getLoginToken());
        // The interest id and role id come from the current role and are sent as strings alongside
        // the room number from the intent.
        param.setIid(ColorfulApplication.getCurrentRole().getInterestId().toString());
        param.setRoomNo(getIntent().getStringExtra("room_number"));
        param.setRid(ColorfulApplication.getCurrentRole().getId().toString());
        executeRequest(new VideoDetialRequest(param, new VideoDetailCallback(this, this), new VideoDetailErrorCallback(this, this)), false);

    }

    /**
     * Loads the image path as a centre-cropped circle, with a default head image until it loads,
     * and finishes by refreshing the follow controls.
     */
    final void showVideoInfo() {
        Glide.with(this)
                .load(video.getImgPath())
                .placeholder(R.drawable.default_circle_head_image)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(Glide.get((Context) this).getBitmapPool()))
                .into(headImage);
        titleText.setText(video.getTitle());
        nameText.setText(video.getNickname());
        // An empty or null area id falls back to a fixed placeholder place name.
        if(!TextUtils.isEmpty(video.getAreaId())) {
            addressText.setText(video.getAreaId());
        }else{
            addressText.setText("火星");
        }
        updateAttentionState();
    }

    final void updateAttentionState() {
        // Own video: if the owner rid is 42 and the current role id is 42, the label stays "关注"
        // but is greyed and unclickable, and the add button is hidden.
        if ((detailResponse.getOnline_video().getRid()) == (ColorfulApplication.getCurrentRole().getId().longValue())) {
            attentionText.setText("关注");
            attentionText.setClickable(false);
            attentionText.setTextColor(Color.parseColor("#c0c0c0"));

            addAttentionButton.setVisibility(View.GONE);
        } else {
            // Already following shows "已关注", greyed and unclickable; otherwise the label is red
            // and clickable and the add button is shown.
            if (detailResponse.isIs_follow()) {
                attentionText.setText("已关注");
                attentionText.setClickable(false);
                attentionText.setTextColor(Color.parseColor("#c0c0c0"));

                addAttentionButton.setVisibility(View.GONE);
            } else {
                attentionText.setText("关注");
                attentionText.setClickable(true);
                attentionText.setTextColor(Color.parseColor("#dd4b5c"));

                addAttentionButton.setVisibility(View.VISIBLE);
            }
        }

    }

    private void hideAttentionLayout(){
        if (null != attentionLayout ) {
            attentionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called on any touch of the top bar or comment list; clears the input fragment's state and
     * closes the follow popup.
     */
    public void hideCommentPanel() {
        commentInputFragment.resetInputState();
        hideAttentionLayout();
    }

    @Override
    public void onCommentSelected(Comment comment) {
        // Selecting a comment in the list makes it the reply target of the input fragment.
        commentInputFragment.setReplyTarget(comment);
        hideAttentionLayout();
    }

    public void setHeaderVisible(boolean visible){
        if(visible){
            topBar.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
            commentEditView.setVisibility(View.GONE);

        }else{
            topBar.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.VISIBLE);
            commentEditView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCommentAdded(Comment comment) {
        // Forwards a comment just posted from the input fragment into the list fragment.
        commentListFragment.addComment(comment);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.head_img:
                // Tapping the avatar toggles the follow popup between shown and gone.
                if(attentionLayout.getVisibility()==View.VISIBLE){
                    attentionLayout.setVisibility(View.GONE);
                }else{
                    attentionLayout.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.share:
                if (null != video) {
                    VideoShareDialog.getInstance().show(this, video);
                } else {
                    Toast.makeText(this, "数据加载失败, 无法分享", Toast.LENGTH_SHORT).show();
                }
                break;
            // The add button and the follow label share one action: follow the video owner's rid,
            // or show a toast if detail has not loaded.
            case R.id.add_att:
            case R.id.attention:
                if (null != video) {
                    followUser(video.getRid());
                } else {
                    Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // The standard navigation bar is hidden; this layout supplies its own top bar with a
        // cancel view.
        setNavigationBarVisible(false);

        roomNumber = getIntent().getStringExtra("room_number");
        commentListFragment = VideoCommentFragment2.newInstance(roomNumber);
        // The player fragment is created before any video detail is known.
        videoPlayFragment = VideoPlayFragment.newInstanceFromVideo(null, true);

        commentInputFragment = VideoCommentFragment.newInstance(roomNumber, "");
        // The three fragments are attached before initViews and before the detail request starts.
        addFragment(videoPlayFragment, R.id.video_play_fl, "video_play");
        addFragment(commentListFragment, R.id.video_comment_layout, "video_comment");
        addFragment(commentInputFragment, R.id.comment_edit, "comment_edit");
        initViews();
        // Issued last, so every header view is already found and wired when the detail callback
        // fills it in.
        requestVideoDetail();
    }


    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideCommentPanel();
        // Returning false leaves the touch unconsumed, so the touched view still handles it, for
        // example scrolling the comment list.
        return false;
    }
}
