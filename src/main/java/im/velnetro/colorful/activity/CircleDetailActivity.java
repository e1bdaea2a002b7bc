/*
 * Shows one feed post in full. A list header renders the sender and the post body, and the
 * pinned-section list below it switches between comments, likes and reposts. The feed arrives as
 * JSON in the launch intent or, failing that, is fetched by id. bindFeed then fills the header,
 * renders the body by feed type and loads the first page of the chosen list. All three lists keep
 * a placeholder entry at index 0, so rows added locally go in at index 1. Likes change the feed
 * before the request is sent, an unsent comment is stored per role and feed on destroy, and
 * leaving hands the feed back as JSON.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.Article;
import com.velnetro.api.domain.Feed;
import com.velnetro.api.domain.FeedAction;
import com.velnetro.api.domain.FeedComment;
import com.velnetro.api.request.FeedsCheerCall;
import com.velnetro.api.request.FeedsCheerDestroyCall;
import com.velnetro.api.request.FeedsCheerDestroyRequest;
import com.velnetro.api.request.FeedsCheerRequest;
import com.velnetro.api.request.FeedsCheersListCall;
import com.velnetro.api.request.FeedsCheersListRequest;
import com.velnetro.api.request.FeedsCommentCall;
import com.velnetro.api.request.FeedsCommentRequest;
import com.velnetro.api.request.FeedsCommentsDestroyCall;
import com.velnetro.api.request.FeedsCommentsDestroyRequest;
import com.velnetro.api.request.FeedsCommentsListCall;
import com.velnetro.api.request.FeedsCommentsListRequest;
import com.velnetro.api.request.FeedsForwardsListCall;
import com.velnetro.api.request.FeedsForwardsListRequest;
import com.velnetro.api.request.FeedsProfileCall;
import com.velnetro.api.request.FeedsProfileRequest;
import com.velnetro.emojilibrary.EmojiconBackspaceListener;
import com.velnetro.emojilibrary.EmojiconEditText;
import com.velnetro.emojilibrary.EmojiconsFragment;
import com.velnetro.emojilibrary.EmojiconsListener;
import com.velnetro.emojilibrary.emoji.Emojicon;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.bean.FeedContentCard;
import im.velnetro.colorful.bean.FeedContentImage;
import im.velnetro.colorful.bean.FeedContentNews;
import im.velnetro.colorful.bean.FeedContentRepost;
import im.velnetro.colorful.bean.FeedContentText;
import im.velnetro.colorful.bean.FeedContentVideo;
import im.velnetro.colorful.bean.Location;
import im.velnetro.colorful.callback.ClickableSpanTouchListener;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.CommentCache;
import im.velnetro.colorful.db.manager.DbCommentCacheManager;
import im.velnetro.colorful.lib.pinnedsectionlistview.PinnedSectionListView;
import im.velnetro.colorful.share.WeiboShareHelper;
import im.velnetro.colorful.share.WeixinShareHelper;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CardNavigator;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.TextUtil;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;
import im.velnetro.colorful.widget.CollapsibleTextView;
import im.velnetro.colorful.widget.KeyboardLayout;
import im.velnetro.colorful.widget.LinkMovement;
import im.velnetro.colorful.widget.LoadingFooter;
import im.velnetro.colorful.widget.LoadingFooterState;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;
import im.velnetro.colorful.widget.dialog.ShareDialog;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the click, long-click, touch, list-item and emoji-panel listener for its own views, so
 * one onClick switch dispatches every registered button by view id.
 */
public class CircleDetailActivity extends NavigationBarActivity implements
        View.OnLongClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, EmojiconsListener,
        EmojiconBackspaceListener {

    /**
     * The post being shown. It is null until it is parsed from the intent or set from the profile
     * response, and onActivityResult replaces it after a repost. Most methods below dereference it
     * without a check, so they may only run once it is set.
     */
    Feed feed;
    /**
     * Read from the id extra and used by loadFeed only when the intent carried no feed JSON.
     */
    private Long feedId;
    private int pageType;
    /**
     * Chooses the first list: -1 (no extra), 1, 2 and 3 load comments, 4 loads likes and 5 loads
     * reposts. bindFeed loads no list for any other value.
     */
    private int feedShowType = -1;
    /**
     * Read once from the launch extras; onCreate clears it right after it opens the input bar.
     */
    private boolean showKeyboardOnStart;

    private View headerView;
    private ImageView senderAvatar;
    private TextView senderNameText;
    private TextView senderLevelText;
    private TextView senderSexText;
    private TextView sendTimeText;
    private TextView locationText;
    TextView commentText;
    FrameLayout commentTab;
    TextView repostText;
    FrameLayout repostTab;
    TextView favoriteText;
    FrameLayout favoriteTab;
    private FrameLayout contentContainer;

    EmojiconEditText commentInput;
    ImageView emotionButton;
    Button sendButton;

    private TextView forwardCheckText;
    private TextView favoriteButton;// 赞
    private TextView repostButton;// 转发
    private TextView commentButton;// 评论


    /**
     * Shared Gson instance from JsonUtils, used to parse the location and every content JSON
     * string of the feed.
     */
    private Gson gson = JsonUtils.gson;

    /**
     * Y of the last ACTION_DOWN on the list, compared against later moves in onTouch; ACTION_UP
     * resets it to 0.
     */
    private float touchStartY;
    private KeyboardLayout keyboardLayout;
    View emojiconsView;

    PinnedSectionListView commentList;
    CircleDetailAdapter commentAdapter;
    View commentInputBar;
    View bottomActionBar;
    LoadingFooter listFooter;

    private final int pageSize = 10;
    /**
     * Page number sent with the next comment request; none of the load methods here changes it,
     * and the same holds for the cheer and forward page numbers.
     */
    int commentPageIndex;
    /**
     * onTabSelected only requests another page of a list while its matching hasMore flag is true.
     */
    boolean hasMoreComments = true;
    /**
     * loadComments sets this flag to drop overlapping requests, and no method in this class resets
     * it.
     */
    boolean isCommentsLoading;
    /**
     * Comment rows behind the adapter; index 0 holds the placeholder comment with id -100 added in
     * initViews, so real comments follow it.
     */
    List<FeedComment> comments = new ArrayList<>();

    int cheerPageIndex;
    /**
     * Like rows; index 0 is the same placeholder object that also sits at index 0 of
     * repostActions.
     */
    private List<FeedAction> likeActions = new ArrayList<>();
    boolean hasMoreCheers = true;
    boolean isCheersLoading;

    int forwardPageIndex;
    List<FeedAction> repostActions = new ArrayList<>();
    boolean hasMoreForwards = true;
    boolean isForwardsLoading;

    /**
     * Reply target. When isReplying is true, the send button passes replyToId so the comment is
     * addressed to that user; resetReplyState clears all three fields.
     */
    boolean isReplying;
    Long replyToId;
    String replyToName;

    /**
     * Mirrors the tag on forwardCheckText, where a non-null tag means checked. While it is true,
     * the next comment is sent with isForward set to 1.
     */
    private boolean isForwardChecked;
    /**
     * Tab codes used throughout: 3 is comments, 1 is likes and 2 is reposts. The default of 3
     * matches the adapter starting in comment mode.
     */
    int currentTab = 3;
    /**
     * Blocks a second like or unlike while one is pending; togglePraise sets it and never clears
     * it.
     */
    boolean isPraiseInFlight;
    /**
     * True while the emoji panel has taken the keyboard's place. The emotion button sets and
     * clears it, and a drag on the list clears it.
     */
    boolean isKeyboardToggled;

    Handler handler = new Handler();


    /**
     * Reads the launch extras, builds the views (which also binds the feed), and then either opens
     * the comment bar straight away or wires the listeners. getExtras() is used without a null
     * check, so the intent must carry at least one extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        setNavigationTitle("正文");
        Bundle extras = getIntent().getExtras();
        // Only feed_string supplies a ready feed; without it feed stays null, and bindFeed falls
        // back to fetching the post by id.
        if (extras.containsKey("feed_string")) {
            this.feed = ((Feed) JsonUtils.fromJson(
                    extras.getString("feed_string"), Feed.class));
        }
        if (extras.containsKey("type"))
            pageType = extras.getInt("type");
        if (extras.containsKey("id"))
            feedId = extras.getLong("id");
        if (extras.containsKey("feed_show_type"))
            feedShowType = extras.getInt("feed_show_type");
        if (extras.containsKey("is_show_keyboard"))
            showKeyboardOnStart = extras.getBoolean("is_show_keyboard", false);

        // initViews must run before anything touches the view fields, and it ends by calling
        // bindFeed.
        initViews();

        // Opening straight into the input: the input bar replaces the action bar, the input takes
        // focus, and the scroll to the bottom is posted 300 ms later instead of running now. In
        // this branch bindListeners is not called from this method.
        if (showKeyboardOnStart) {
            showKeyboardOnStart = false;
            commentInputBar.setVisibility(View.VISIBLE);
            bottomActionBar.setVisibility(View.GONE);
            commentInput.requestFocus();
            new Handler().postDelayed(new ScrollToBottomTask(this), 300L);
        } else
            bindListeners();

    }

    /**
     * Fills the header from feed and starts the first list load, or fetches the feed when there is
     * none yet. The draft lookup uses type 1, the same type onDestroy stores under, so text the
     * current role left on this feed reappears in the input.
     */
    final void bindFeed() {
        if (feed != null) {
            String cache = DbCommentCacheManager.getCommentContent(ColorfulApplication.getCurrentRole().getId()
                    .longValue(), feed.getFeedId().longValue(), 1);
            if (!TextUtils.isEmpty(cache))
                commentInput.setText(cache);
            setNavigationRightIcon(R.drawable.title_more_selector);
            // The avatar is requested at the medium avatar size in both dimensions and drawn
            // through the mask transformation, with the default avatar shown while it loads.
            Glide.with(this)
                    .load(AppUtils.appendThumbnailSize(feed.getSenderImg(),
                            getResources().getDimensionPixelSize(R.dimen.avatar_size_medium),
                            getResources().getDimensionPixelSize(R.dimen.avatar_size_medium)))
                    .placeholder(R.drawable.default_avatar126).centerCrop()
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new MaskTransformation(this, R.drawable.mask126)})
                    .into(senderAvatar);

            senderNameText.setText(feed.getSenderName());
            senderLevelText.setText(feed.getSenderLevel() + "级");
            // Sex code 1 shows as male; every other value, including 0, shows as female.
            senderSexText.setText(feed.getSenderSex() == 1 ? "男" : "女");
            // The feed time is passed as a long to TimeUtils, which formats it relative to now.
            sendTimeText.setText(TimeUtils.formatTimeAgo(feed.getFeedTime().longValue()));

            // The location is stored on the feed as a JSON string. When it is absent, the location
            // line is hidden rather than left blank.
            Location location = null;
            if (feed.getLocation() != null) {
                location = this.gson.fromJson(feed.getLocation(), Location.class);
            }
            if (location != null) {
                this.locationText.setText(location.address);
            } else
                this.locationText.setVisibility(View.GONE);

            bindContent();

            // Picks the starting list from feedShowType and sets currentTab to match it, so later
            // code such as onActivityResult knows which list is on screen.
            switch (feedShowType) {
                case -1:
                case 1:
                case 2:
                case 3:
                    currentTab = 3;
                    loadComments();
                    break;
                case 4:
                    currentTab = 1;
                    loadCheers();
                    break;
                case 5:
                    currentTab = 2;
                    loadForwards();
                    break;
                default:
                    break;
            }
        } else {
            // No feed yet, so request it by feedId; this path binds nothing else itself.
            loadFeed();
        }

    }

    /**
     * Requests the feed profile for feedId with the login token. The response goes to
     * FeedProfileCallback and failures go to CircleErrorCallback, and both are given this
     * activity.
     */
    private void loadFeed() {
        FeedsProfileRequest feedRequest = new FeedsProfileRequest(ColorfulApplication.getLoginToken());

        feedRequest.setFid(feedId);
        CircleErrorCallback errorCallback = new CircleErrorCallback(this, this);
        FeedProfileCallback callback = new FeedProfileCallback(this, this);
        FeedsProfileCall profileCall = new FeedsProfileCall(feedRequest, callback, errorCallback);
        executeRequest(profileCall, false);

    }

    /**
     * Rebuilds the header body for feed's type: 1 is text, 2 is pictures, 3 is video, 5 reposts
     * another feed, 6 and 7 are news and 8 is a card. Any other type leaves the container empty.
     * Types 2, 3, 5, 6, 7 and 8 swap child 0 of their layout for the collapsible detail text and
     * set its bottom margin, and the LayoutParams cast there requires each layout root to be a
     * LinearLayout.
     */
    private void bindContent() {
        // Cleared first so that a second bind replaces the old body instead of stacking a new one
        // under it.
        this.contentContainer.removeAllViews();
        View contentView = null;
        switch (feed.getFeedType()) {
            case 1:
                contentView = this.mLayoutInflater
                        .inflate(R.layout.circle_item_text_content_detail, null);
                CollapsibleTextView tvText = (CollapsibleTextView) contentView
                        .findViewById(R.id.collapsibleTextView);
                // Text posts parse the content as FeedContentText. A long press on the text
                // reaches onLongClick, which offers a copy menu.
                tvText.setText(gson.fromJson(feed.getFeedContent(), FeedContentText.class).getText());
                tvText.setOnLongClickListener(this);
                break;
            case 2:
                // The layout's first child is replaced at the same index, so the collapsible
                // detail text stays above the pictures.
                contentView = mLayoutInflater.inflate(R.layout.circle_item_picture_content, null);
                ((ViewGroup) contentView).removeViewAt(0);
                ((ViewGroup) contentView).addView(
                        mLayoutInflater.inflate(R.layout.circle_item_text_content_detail, null), 0);

                CollapsibleTextView tv = (CollapsibleTextView) contentView.findViewById(R.id.collapsibleTextView);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
                // 10.67 dp separates the text from the media below it; every branch that swaps in
                // the detail text uses this same margin.
                lp.bottomMargin = DisplayUtils.dpToPx(10.67f);
                tv.setLayoutParams(lp);

                FrameLayout fl = (FrameLayout) contentView.findViewById(R.id.flMiddle);
                FeedContentImage image = gson
                        .fromJson(feed.getFeedContent(), FeedContentImage.class);
                // Empty text hides the text view entirely, so no blank gap is left above the
                // pictures.
                if (!TextUtils.isEmpty(image.getText())) {
                    tv.setText(image.getText());
                    tv.setVisibility(View.VISIBLE);
                    tv.setOnLongClickListener(this);
                } else
                    tv.setVisibility(View.GONE);
                // Pictures are laid out only when the array is non-null and non-empty;
                // showPictures handles counts from 1 to 9.
                if (image.getImages() != null && image.getImages().length > 0) {
                    showPictures(fl, image.getImages());//中间部分显示为图片
                }

                break;

            case 6:
            case 7:
                contentView = mLayoutInflater.inflate(R.layout.circle_item_detail_news_content, null);
                ImageView newsImage = (ImageView) contentView.findViewById(R.id.ivPicture);
                TextView newsTitle = (TextView) contentView.findViewById(R.id.tvTitle);
                TextView newsContent = (TextView) contentView.findViewById(R.id.tvContent);

                ((ViewGroup) contentView).removeViewAt(0);
                ((ViewGroup) contentView).addView(
                        mLayoutInflater.inflate(R.layout.circle_item_text_content_detail, null), 0);

                CollapsibleTextView text_tv = (CollapsibleTextView) contentView.findViewById(R.id.collapsibleTextView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) text_tv.getLayoutParams();
                layoutParams.bottomMargin = DisplayUtils.dpToPx(10.67f);
                text_tv.setLayoutParams(layoutParams);

                // Declared final so the click listener below can capture it; tapping the news
                // block passes it to openNews.
                final FeedContentNews news = gson.fromJson(feed.getFeedContent(), FeedContentNews.class);
                contentView.findViewById(R.id.llNewsContent).setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                openNews(news);
                            }
                        });
                // The news thumbnail is requested at 96.67 dp square, with the default image color
                // as placeholder.
                String img = AppUtils.appendImageSizeDp(news.getNewsImage(), 96.67f, 96.67f);
                if (!TextUtils.isEmpty(img)) {
                    Glide.with(this)
                            .load(img)
                            .placeholder(R.color.default_img).centerCrop().into(newsImage);
                } else {
                    Glide.with(this)
                            .load(img)
                            .placeholder(R.color.default_img).centerCrop().into(newsImage);
                }

                newsTitle.setText(news.getNewsTitle());
                newsContent.setText(news.getNewsDigest());

                // News text follows the same rule as the other branches: hidden when empty,
                // otherwise shown with the copy menu on long press.
                if (TextUtils.isEmpty(news.getText())) {
                    text_tv.setVisibility(View.GONE);
                } else {
                    text_tv.setVisibility(View.VISIBLE);
                    text_tv.setText(news.getText());
                    text_tv.setOnLongClickListener(CircleDetailActivity.this);
                }

                break;

            case 3:
                contentView = mLayoutInflater.inflate(R.layout.circle_item_detail_video_content,
                        null);
                ((ViewGroup) contentView).removeViewAt(0);
                ((ViewGroup) contentView).addView(
                        mLayoutInflater.inflate(R.layout.circle_item_text_content_detail, null), 0);

                CollapsibleTextView video_tv = (CollapsibleTextView) contentView.findViewById(R.id.collapsibleTextView);
                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) video_tv.getLayoutParams();
                lp2.bottomMargin = DisplayUtils.dpToPx(10.67f);
                video_tv.setLayoutParams(lp2);

                ImageView videoImage = (ImageView) contentView.findViewById(R.id.ivPicture);
                FeedContentVideo video = gson.fromJson(
                        feed.getFeedContent(), FeedContentVideo.class);
                if (!TextUtils.isEmpty(video.getText())) {
                    video_tv.setText(video.getText());
                    video_tv.setVisibility(View.VISIBLE);
                    video_tv.setOnLongClickListener(this);
                } else
                    video_tv.setVisibility(View.GONE);
                // A video image that starts with http is a remote URL and is resized to 333 by 158
                // dp. Any other value is treated as a local file path and loaded as a File,
                // without a placeholder.
                if (video.getVideoImage().startsWith("http")) {
                    String url = AppUtils.appendImageSizeDp(video.getVideoImage(), 333.0f, 158.0f);
                    Glide.with(this)
                            .load(url)
                            .placeholder(R.color.default_img).centerCrop().into(videoImage);
                } else {
                    Glide.with(this).load(new File(video.getVideoImage())).centerCrop().into(videoImage);
                }
                // Tapping the cover hands the parsed video content to PlayVideoListener.
                videoImage.setOnClickListener(new PlayVideoListener(this, video));
                break;

            // 转发正文
            case 5:
                contentView = mLayoutInflater.inflate(R.layout.circle_item_repost_content, null);
                ((ViewGroup) contentView).removeViewAt(0);
                ((ViewGroup) contentView).addView(
                        mLayoutInflater.inflate(R.layout.circle_item_text_content_detail, null), 0);

                CollapsibleTextView tvRepost = (CollapsibleTextView) contentView.findViewById(R.id.collapsibleTextView);
                LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) tvRepost.getLayoutParams();
                lp3.bottomMargin = DisplayUtils.dpToPx(10.67f);
                tvRepost.setLayoutParams(lp3);

                // Container for the reposted feed, which is rendered below according to that
                // feed's own type.
                final FrameLayout fl2 = (FrameLayout) contentView.findViewById(R.id.flRepostContainer);
                FeedContentRepost repost = gson
                        .fromJson(feed.getFeedContent(), FeedContentRepost.class);
                if (TextUtils.isEmpty(repost.getText())) {
                    tvRepost.setVisibility(View.GONE);
                } else {
                    tvRepost.setVisibility(View.VISIBLE);
                    tvRepost.setText(repost.getText());
                    tvRepost.setOnLongClickListener(this);
                }

                // repost.getFeed() must be non-null, because its type and sender id are read
                // without checks. Tapping anywhere in the container opens the reposted feed
                // through OpenFeedDetailListener.
                Feed feed2 = repost.getFeed();
                fl2.setOnClickListener(new OpenFeedDetailListener(this, feed2));

                // The nested types mirror the outer ones but use compact layouts whose text starts
                // with the original sender's name, linked to that sender's id. Types not listed,
                // including another repost, leave the container empty.
                switch (feed2.getFeedType()) {
                    case 1:
                        View contentView2 = mLayoutInflater.inflate(
                                R.layout.circle_item_text_content_no_padding, null);
                        fl2.addView(contentView2);
                        // 内容
                        TextView tv2 = (TextView) contentView2.findViewById(R.id.tvText);
                        // LinkMovement together with ClickableSpanTouchListener makes the linked
                        // sender name tappable inside the text.
                        tv2.setMovementMethod(LinkMovement.getInstance());
                        tv2.setOnTouchListener(new ClickableSpanTouchListener());
                        prepareTextView(tv2);
                        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                .getDimensionPixelSize(R.dimen.new_text_size_micro));
                        FeedContentText fc = gson
                                .fromJson(feed2.getFeedContent(), FeedContentText.class);
                        // The formatted name is used twice, once joined in front of the text and
                        // once as the part linkSenderName links, so both calls must receive the
                        // same string.
                        String name = TextUtil.formatSenderName(feed2.getSenderName());
                        tv2.setText(TextUtil.linkSenderName(
                                TextUtil.joinNameAndText(name, fc.getText()),
                                name, feed2.getSenderId().longValue()));
                        break;
                    case 2:
                        View contentView3 = mLayoutInflater.inflate(
                                R.layout.circle_item_picture_content, null);
                        fl2.addView(contentView3);
                        // 内容
                        TextView tv3 = (TextView) contentView3.findViewById(R.id.tvText);
                        tv3.setMovementMethod(LinkMovement.getInstance());
                        tv3.setOnTouchListener(new ClickableSpanTouchListener());
                        prepareTextView(tv3);
                        tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                .getDimensionPixelSize(R.dimen.new_text_size_micro));
                        FrameLayout fl3 = (FrameLayout) contentView3.findViewById(R.id.flMiddle);

                        FeedContentImage fci = gson
                                .fromJson(feed2.getFeedContent(), FeedContentImage.class);
                        String name2 = TextUtil.formatSenderName(feed2.getSenderName());
                        tv3.setText(TextUtil.linkSenderName(
                                TextUtil.joinNameAndText(name2, fci.getText()),
                                name2, feed2.getSenderId().longValue()));
                        // Nested pictures use the same guard as the outer picture branch: only a
                        // non-null, non-empty array is handed to showPictures.
                        if (fci.getImages() != null && fci.getImages().length > 0) {
                            showPictures(fl3, fci.getImages());//中间部分显示为图片
                        }
                        break;
                    case 3:
                        View contentView4 = mLayoutInflater.inflate(
                                R.layout.circle_item_detail_video_content, null);
                        fl2.addView(contentView4);
                        TextView tv4 = (TextView) contentView4.findViewById(R.id.tvText);
                        tv4.setMovementMethod(LinkMovement.getInstance());
                        tv4.setOnTouchListener(new ClickableSpanTouchListener());
                        prepareTextView(tv4);
                        tv4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                .getDimensionPixelSize(R.dimen.new_text_size_micro));
                        ImageView iv = (ImageView) contentView4.findViewById(R.id.ivPicture);
                        FeedContentVideo fcv = gson
                                .fromJson(feed2.getFeedContent(), FeedContentVideo.class);
                        String name3 = TextUtil.formatSenderName(feed2.getSenderName());
                        tv4.setText(TextUtil.linkSenderName(
                                TextUtil.joinNameAndText(name3, fcv.getText()),
                                name3, feed2.getSenderId().longValue()));
                        // Nested video covers always take the remote resize path at 333 by 158 dp,
                        // unlike the outer video branch, which also accepts local paths.
                        String url = AppUtils.appendImageSizeDp(fcv.getVideoImage(), 333.0f, 158.0f);
                        Glide.with(this)
                                .load(url)
                                .placeholder(R.color.default_img).centerCrop().into(iv);
                        // PlayVideoListener2 receives the nested video content, not the outer
                        // feed's content.
                        iv.setOnClickListener(new PlayVideoListener2(this, fcv));
                        break;
                    case 6:
                    case 7:
                        View contentView5 = mLayoutInflater
                                .inflate(R.layout.circle_item_detail_news_content, null);
                        fl2.addView(contentView5);
                        ImageView newsImage5 = (ImageView) contentView5.findViewById(R.id.ivPicture);
                        TextView tvTitle5 = (TextView) contentView5.findViewById(R.id.tvTitle);
                        TextView tvContent5 = (TextView) contentView5.findViewById(R.id.tvContent);
                        // The nested news and card branches set movement, touch and size on their
                        // text but do not call prepareTextView, unlike nested types 1 to 3.
                        TextView tv5 = (TextView) contentView5.findViewById(R.id.tvText);
                        tv5.setMovementMethod(LinkMovement.getInstance());
                        tv5.setOnTouchListener(new ClickableSpanTouchListener());
                        tv5.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                .getDimensionPixelSize(R.dimen.new_text_size_micro));
                        final FeedContentNews news5 = gson
                                .fromJson(feed2.getFeedContent(), FeedContentNews.class);

                        // Tapping the nested news block opens the nested news item, not the outer
                        // feed.
                        contentView5.findViewById(R.id.llNewsContent).setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openNews(news5);
                                    }
                                });
                        String img5 = AppUtils.appendImageSizeDp(news5.getNewsImage(), 96.67f, 96.67f);
                        if (!TextUtils.isEmpty(img5)) {
                            Glide.with(this)
                                    .load(img5)
                                    .placeholder(R.color.default_img).centerCrop().into(newsImage5);
                        } else {
                            Glide.with(this)
                                    .load(img5)
                                    .placeholder(R.color.default_img).centerCrop().into(newsImage5);
                        }
                        tvTitle5.setText(news5.getNewsTitle());
                        tvContent5.setText(news5.getNewsDigest());

                        String name5 = TextUtil.formatSenderName(feed2.getSenderName());
                        tv5.setText(TextUtil.linkSenderName(
                                TextUtil.joinNameAndText(name5, news5.getText()),
                                name5, feed2.getSenderId().longValue()));
                        break;
                    // A nested card fills the news layout from the card's image, title and descr,
                    // and a tap routes through openCard.
                    case 8:
                        View contentView6 = mLayoutInflater
                                .inflate(R.layout.circle_item_detail_news_content, null);
                        fl2.addView(contentView6);
                        ImageView newsImage6 = (ImageView) contentView6.findViewById(R.id.ivPicture);
                        TextView newsTitle6 = (TextView) contentView6.findViewById(R.id.tvTitle);
                        TextView newsContent6 = (TextView) contentView6.findViewById(R.id.tvContent);
                        TextView tv6 = (TextView) contentView6.findViewById(R.id.tvText);
                        tv6.setMovementMethod(LinkMovement.getInstance());

                        tv6.setOnTouchListener(new ClickableSpanTouchListener());
                        tv6.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                .getDimensionPixelSize(R.dimen.new_text_size_micro));
                        final FeedContentCard card6 = gson.fromJson(feed2.getFeedContent(),
                                FeedContentCard.class);
                        contentView6.findViewById(R.id.llNewsContent).setOnClickListener(
                                new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        openCard(card6);
                                    }
                                });
                        String img6 = AppUtils.appendImageSizeDp(card6.getImage(), 96.67f, 96.67f);
                        if (!TextUtils.isEmpty(img6)) {
                            Glide.with(this)
                                    .load(img6)
                                    .placeholder(R.color.default_img).centerCrop().into(newsImage6);
                        } else {
                            Glide.with(this)
                                    .load(img6)
                                    .placeholder(R.color.default_img).centerCrop().into(newsImage6);
                        }


                        newsTitle6.setText(card6.getTitle());
                        newsContent6.setText(card6.getDescr());
                        String name6 = TextUtil.formatSenderName(feed2.getSenderName());
                        tv6.setText(TextUtil.linkSenderName(
                                TextUtil.joinNameAndText(name6, card6.getText()),
                                name6, feed2.getSenderId().longValue()));
                        break;
                    default:
                        break;
                }
                break;
            // A top-level card post is laid out like news but uses FeedContentCard fields and
            // opens with openCard.
            case 8:
                contentView = mLayoutInflater
                        .inflate(R.layout.circle_item_detail_news_content, null);
                ImageView newsImage7 = (ImageView) contentView.findViewById(R.id.ivPicture);
                TextView newsTitle7 = (TextView) contentView.findViewById(R.id.tvTitle);
                TextView newsContent7 = (TextView) contentView.findViewById(R.id.tvContent);

                ((ViewGroup) contentView).removeViewAt(0);
                ((ViewGroup) contentView).addView(
                        mLayoutInflater.inflate(R.layout.circle_item_text_content_detail, null), 0);

                CollapsibleTextView text_tv7 = (CollapsibleTextView) contentView.findViewById(R.id.collapsibleTextView);
                LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) text_tv7.getLayoutParams();
                layoutParams7.bottomMargin = DisplayUtils.dpToPx(10.67f);
                text_tv7.setLayoutParams(layoutParams7);

                final FeedContentCard card7 = gson.fromJson(feed.getFeedContent(), FeedContentCard.class);
                contentView.findViewById(R.id.llNewsContent).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openCard(card7);
                            }
                        });
                String img7 = AppUtils.appendImageSizeDp(card7.getImage(), 96.67f, 96.67f);
                if (!TextUtils.isEmpty(img7)) {
                    Glide.with(this)
                            .load(img7)
                            .placeholder(R.color.default_img).centerCrop().into(newsImage7);
                } else {
                    Glide.with(this)
                            .load(img7)
                            .placeholder(R.color.default_img).centerCrop().into(newsImage7);
                }

                newsTitle7.setText(card7.getTitle());
                newsContent7.setText(card7.getDescr());

                // The card's own text is hidden when empty; otherwise it is shown with the copy
                // menu on long press, like the other post bodies.
                if (TextUtils.isEmpty(card7.getText())) {
                    text_tv7.setVisibility(View.GONE);
                } else {
                    text_tv7.setVisibility(View.VISIBLE);
                    text_tv7.setText(card7.getText());
                    text_tv7.setOnLongClickListener(CircleDetailActivity.this);
                }
                break;
            default:
                break;
        }
        // Types not handled leave contentView null, so the container stays empty after the
        // removeAllViews above.
        if (contentView != null)
            contentContainer.addView(contentView);
    }

    private void prepareTextView(TextView tv) {
    }


    /**
     * 缩放不同规格的图片
     */
    private String resizeImageUrl(ImageView imageView, String url) {
        // Each picture ImageView must carry a tag of the form width,height in dp; a missing tag,
        // or one without a comma, throws. For a tag of 110,73.33, appendImageSizeDp receives 110f
        // and 73.33f along with the URL.
        String[] sizes = ((String) imageView.getTag()).split(",");
        float widthDp = Float.parseFloat(sizes[0]);
        float heightDp = Float.parseFloat(sizes[1]);
        String formatted = AppUtils.appendImageSizeDp(url, widthDp, heightDp);
        return formatted;
    }

    private void bindImageViewers(final ImageView[] imageViews, final String[] urls) {

        String[] formatURLs = new String[urls.length];
        for (int i = 0; i < urls.length; i++) {
            if (urls[i].startsWith("http"))
                formatURLs[i] = resizeImageUrl(imageViews[i], urls[i]);
            else
                urls[i] = "file://" + urls[i];
        }

        // The listeners are built after the first loop, so each one sees the finished arrays along
        // with its own index i.
        for (int i = 0; i < urls.length; i++) {
            imageViews[i].setOnClickListener(new ShowImagesListener(this, formatURLs, urls, i));
        }
    }


    private void loadImage(ImageView imageView, String url) {

        if (url.startsWith("http")) {
            String formatted = resizeImageUrl(imageView, url);
            Glide.with(this)
                    .load(formatted)
                    .placeholder(R.color.default_img).centerCrop().into(imageView);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(new File(url))
                    .placeholder(R.color.default_img).centerCrop().into(imageView);
        }
    }

    /**
     * Inflates the grid layout that matches the picture count (1 to 9), loads each picture into
     * its slot in order and then binds the viewer clicks. Any other count adds nothing, leaving fl
     * empty after removeAllViews. Each case relies on its layout containing ivPicture through
     * ivPictureN with size tags.
     */
    private void showPictures(FrameLayout fl, String[] images) {

        fl.removeAllViews();
        View view = null;

        switch (images.length) {
            case 1: {
                view = mLayoutInflater.inflate(R.layout.circle_item_picture_content1, null);
                ImageView iv = (ImageView) view.findViewById(R.id.ivPicture);
                // Within every case, loadImage for all slots runs before bindImageViewers, which
                // keeps the raw paths available to loadImage.
                loadImage(iv, images[0]);
                bindImageViewers(new ImageView[]{iv}, images);
            }

            break;
            case 2: {
                view = mLayoutInflater.inflate(R.layout.circle_item_picture_content2, null);
                ImageView iv = (ImageView) view.findViewById(R.id.ivPicture);
                ImageView iv2 = (ImageView) view.findViewById(R.id.ivPicture2);
                loadImage(iv, images[0]);
                loadImage(iv2, images[1]);
                bindImageViewers(new ImageView[]{iv, iv2}, images);
            }

            break;
            case 3: {
                view = mLayoutInflater.inflate(R.layout.circle_item_picture_content3, null);
                ImageView iv = (ImageView) view.findViewById(R.id.ivPicture);
                ImageView iv2 = (ImageView) view.findViewById(R.id.ivPicture2);
                ImageView iv3 = (ImageView) view.findViewById(R.id.ivPicture3);
                loadImage(iv, images[0]);
                loadImage(iv2, images[1]);
                loadImage(iv3, images[2]);
                bindImageViewers(new ImageView[]{iv, iv2, iv3}, images);
            }

            break;
            case 4: {
                view = mLayoutInflater.inflate(R.layout.circle_item_picture_content4, null);
                ImageView iv = (ImageView) view.findViewById(R.id.ivPicture);
                ImageView iv2 = (ImageView) view.findViewById(R.id.ivPicture2);
                ImageView iv3 = (ImageView) view.findViewById(R.id.ivPicture3);
                ImageView iv4 = (ImageView) view.findViewById(R.id.ivPicture4);
                loadImage(iv, images[0]);
                loadImage(iv2, images[1]);
                loadImage(iv3, images[2]);
                loadImage(iv4, images[3]);
                bindImageViewers(new ImageView[]{iv, iv2, iv3, iv4}, images);
            }

            break;
            case 5: {
                view = mLayoutInflater.inflate(R.layout.circle_item_picture_content5, null);
                ImageView iv = (ImageView) view.findViewById(R.id.ivPicture);
                ImageView iv2 = (ImageView) view.findViewById(R.id.ivPicture2);
                ImageView iv3 = (ImageView) view.findViewById(R.id.ivPicture3);
                ImageView iv4 = (ImageView) view.findViewById(R.id.ivPicture4);
                ImageView iv5 = (ImageView) view.findViewById(R.id.ivPicture5);
                loadImage(iv, images[0]);
                loadImage(iv2, images[1]);
                loadImage(iv3, images[2]);
                loadImage(iv4, images[3]);
                loadImage(iv5, images[4]);
                bindImageViewers(new ImageView[]{iv, iv2, iv3, iv4, iv5}, images);
            }

            break;
            case 6: {
                view = mLayoutInflater.inflate(R.layout.circle_item_picture_content6, null);
                ImageView iv = (ImageView) view.findViewById(R.id.ivPicture);
                ImageView iv2 = (ImageView) view.findViewById(R.id.ivPicture2);
                ImageView iv3 = (ImageView) view.findViewById(R.id.ivPicture3);
                ImageView iv4 = (ImageView) view.findViewById(R.id.ivPicture4);
                ImageView iv5 = (ImageView) view.findViewById(R.id.ivPicture5);
                ImageView iv6 = (ImageView) view.findViewById(R.id.ivPicture6);
                loadImage(iv, images[0]);
                loadImage(iv2, images[1]);
                loadImage(iv3, images[2]);
                loadImage(iv4, images[3]);
                loadImage(iv5, images[4]);
                loadImage(iv6, images[5]);
                bindImageViewers(new ImageView[]{iv, iv2, iv3, iv4, iv5, iv6}, images);
            }

            break;
            case 7: {
                view = mLayoutInflater.inflate(R.layout.circle_item_picture_content7, null);
                ImageView iv = (ImageView) view.findViewById(R.id.ivPicture);
                ImageView iv2 = (ImageView) view.findViewById(R.id.ivPicture2);
                ImageView iv3 = (ImageView) view.findViewById(R.id.ivPicture3);
                ImageView iv4 = (ImageView) view.findViewById(R.id.ivPicture4);
                ImageView iv5 = (ImageView) view.findViewById(R.id.ivPicture5);
                ImageView iv6 = (ImageView) view.findViewById(R.id.ivPicture6);
                ImageView iv7 = (ImageView) view.findViewById(R.id.ivPicture7);
                loadImage(iv, images[0]);
                loadImage(iv2, images[1]);
                loadImage(iv3, images[2]);
                loadImage(iv4, images[3]);
                loadImage(iv5, images[4]);
                loadImage(iv6, images[5]);
                loadImage(iv7, images[6]);
                bindImageViewers(new ImageView[]{iv, iv2, iv3, iv4, iv5, iv6, iv7}, images);
            }

            break;
            case 8: {
                view = mLayoutInflater.inflate(R.layout.circle_item_picture_content8, null);
                ImageView iv = (ImageView) view.findViewById(R.id.ivPicture);
                ImageView iv2 = (ImageView) view.findViewById(R.id.ivPicture2);
                ImageView iv3 = (ImageView) view.findViewById(R.id.ivPicture3);
                ImageView iv4 = (ImageView) view.findViewById(R.id.ivPicture4);
                ImageView iv5 = (ImageView) view.findViewById(R.id.ivPicture5);
                ImageView iv6 = (ImageView) view.findViewById(R.id.ivPicture6);
                ImageView iv7 = (ImageView) view.findViewById(R.id.ivPicture7);
                ImageView iv8 = (ImageView) view.findViewById(R.id.ivPicture8);
                loadImage(iv, images[0]);
                loadImage(iv2, images[1]);
                loadImage(iv3, images[2]);
                loadImage(iv4, images[3]);
                loadImage(iv5, images[4]);
                loadImage(iv6, images[5]);
                loadImage(iv7, images[6]);
                loadImage(iv8, images[7]);
                bindImageViewers(new ImageView[]{iv, iv2, iv3, iv4, iv5, iv6, iv7, iv8}, images);
            }

            break;
            case 9: {
                view = mLayoutInflater.inflate(R.layout.circle_item_picture_content9, null);
                ImageView iv = (ImageView) view.findViewById(R.id.ivPicture);
                ImageView iv2 = (ImageView) view.findViewById(R.id.ivPicture2);
                ImageView iv3 = (ImageView) view.findViewById(R.id.ivPicture3);
                ImageView iv4 = (ImageView) view.findViewById(R.id.ivPicture4);
                ImageView iv5 = (ImageView) view.findViewById(R.id.ivPicture5);
                ImageView iv6 = (ImageView) view.findViewById(R.id.ivPicture6);
                ImageView iv7 = (ImageView) view.findViewById(R.id.ivPicture7);
                ImageView iv8 = (ImageView) view.findViewById(R.id.ivPicture8);
                ImageView iv9 = (ImageView) view.findViewById(R.id.ivPicture9);
                loadImage(iv, images[0]);
                loadImage(iv2, images[1]);
                loadImage(iv3, images[2]);
                loadImage(iv4, images[3]);
                loadImage(iv5, images[4]);
                loadImage(iv6, images[5]);
                loadImage(iv7, images[6]);
                loadImage(iv8, images[7]);
                loadImage(iv9, images[8]);
                bindImageViewers(new ImageView[]{iv, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9},
                        images);
            }
            break;
            default:
                break;
        }
        if (view != null)
            fl.addView(view);
    }

    /**
     * Copies type, title, descr, image and click from the feed's card into a new CommonCard and
     * lets CardNavigator decide where to open it.
     */
    void openCard(FeedContentCard card) {
        CommonCard card2 = new CommonCard();
        card2.setCardType(card.getType());
        card2.setCardTitle(card.getTitle());
        card2.setCardDescr(card.getDescr());
        card2.setCardImage(card.getImage());
        card2.setCardClick(card.getClick());
        CardNavigator.openCard(this, card2);
    }

    /**
     * Splits the news URL on underscores. With at least three parts, a first part equal to the
     * fixed article address and a third part of 1, the second part is taken as the article id and
     * the article screen opens; anything else opens the URL in WebActivity. For parts [address,
     * 42, 1], the intent carries id 42 and the title, digest and image as Article JSON.
     */
    void openNews(FeedContentNews news) {
        final String newsUrl = news.getNewsUrl();
        String[] prams = newsUrl.split("_");
        if (prams.length >= 3) {
            if ("http://api.example/v1/views/article".equals(prams[0])
                    && "1".equals(prams[2])) {
                Article article = new Article();
                article.setTitle(news.getNewsTitle());
                article.setArtDesc(news.getNewsDigest());
                article.setThumbnail(news.getNewsImage());
                article.setId(prams[1]);
                Intent intent = new Intent(this, ArticleInfoActivity.class);
                intent.putExtra("name", article.getTitle());
                intent.putExtra("id", article.getId());
                intent.putExtra("json", JsonUtils.gson.toJson(article));
                // The interest name falls back to the current role's interest name when the news
                // item carries none.
                intent.putExtra("interest_name",
                        (!TextUtils.isEmpty(news.getFromInterestName()) ? news
                                .getFromInterestName() : ColorfulApplication.getCurrentRole()
                                .getInterestName()));
                LogUtil.info("CircleDetailActivity",
                        "goToNewsDetailPage  +  interestName:"
                                + news.getFromInterestName());
                startActivity(intent);
            } else {
                openWebPage(newsUrl);
            }
        } else {
            openWebPage(newsUrl);
        }
    }

    /**
     * Hands the raw URL to WebActivity in the url extra and adds FLAG_ACTIVITY_NEW_TASK to the
     * intent.
     */
    private void openWebPage(String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 重复的点赞信息，用新的覆盖旧的
     */
    void mergeLikeActions(List<FeedAction> actions) {
        // For each incoming action, the first existing row with the same sender id is removed, and
        // then all incoming actions are appended, so refreshed likes move to the end. Existing
        // [placeholder, A, B] plus incoming [B, C] gives [placeholder, A, B new, C]. Duplicates
        // within the incoming list are all kept.
        for (FeedAction action : actions) {
            Iterator<FeedAction> iterator = likeActions.iterator();
            while (iterator.hasNext()) {
                FeedAction action2 = iterator.next();
                if (action.getSenderId().longValue() == action2.getSenderId().longValue()) {
                    iterator.remove();
                    break;
                }
            }
        }
        likeActions.addAll(actions);
    }

    /**
     * Replaces whatever fragment is in the emojicons container with a new EmojiconsFragment built
     * from the flag; initViews calls it with false before it looks up any views.
     */
    private void showEmojiPanel(boolean visible) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.emojicons,
                        EmojiconsFragment
                                .newInstance(visible)
                ).commit();
    }

    /**
     * Sends the input as a comment on feed, optionally as a reply and optionally as a repost too.
     * The emptiness check runs on the untrimmed text, and the trimmed text is both what is sent
     * and what CommentCallback receives along with the reply target.
     */
    private void sendComment(boolean isCommentToUser, Long userId) {
        if (!TextUtils.isEmpty(commentInput.getText())) {
            String content = commentInput.getText().toString().trim();
            FeedsCommentRequest request = new FeedsCommentRequest(ColorfulApplication.getLoginToken());
            request.setFeedId(feed.getFeedId());
            request.setComment(content);

            // With the forward box checked, the same request also asks for the comment to be
            // posted as a repost.
            if (isForwardChecked) {
                request.setIsForward(1);
            }

            // The reply user is set only for a real reply: isCommentToUser must be true and the id
            // must be neither null nor 0.
            if (isCommentToUser && userId != null && userId.longValue() != 0L)
                request.setReplayUserId(userId);
            FeedsCommentCall commentCall = new FeedsCommentCall(request, new CommentCallback(this, this,
                    content, isCommentToUser, userId), new CommentErrorCallback(this, this));

            // The send button is disabled before the request executes, so repeated taps cannot
            // queue duplicate comment requests from this method.
            sendButton.setEnabled(false);
            executeRequest(commentCall, false);
        } else {
            AppUtils.showToastSafe(this, "评论内容不能为空");
        }
    }

    /**
     * Requests page commentPageIndex of comments for feed, which must be set. While
     * isCommentsLoading is true, further calls return at once; this method only ever sets the flag
     * and leaves the page index unchanged.
     */
    final void loadComments() {
        LogUtil.debug("CircleDetailActivity", "loadCommentsList()");
        if (isCommentsLoading)
            return;
        isCommentsLoading = true;

        FeedsCommentsListRequest commentsRequest = new FeedsCommentsListRequest(ColorfulApplication.getLoginToken());
        commentsRequest.setFeedId(feed.getFeedId());
        commentsRequest.setPageNo(commentPageIndex);
        CommentsListCallback callback = new CommentsListCallback(this, this);
        CommentsListErrorCallback error = new CommentsListErrorCallback(this, this);
        FeedsCommentsListCall call = new FeedsCommentsListCall(commentsRequest, callback, error);
        executeRequest(call, false);
    }

    /**
     * Same pattern as loadComments for the like list: guarded by isCheersLoading and requesting
     * page cheerPageIndex.
     */
    final void loadCheers() {
        LogUtil.debug("CircleDetailActivity", "loadCheersList()");
        if (isCheersLoading)
            return;
        isCheersLoading = true;

        FeedsCheersListRequest cheersRequest = new FeedsCheersListRequest(ColorfulApplication.getLoginToken());
        cheersRequest.setFeedId(feed.getFeedId());
        cheersRequest.setPageNo(cheerPageIndex);
        CheersListCallback callback = new CheersListCallback(this, this);
        CheersListErrorCallback error = new CheersListErrorCallback(this, this);
        FeedsCheersListCall call = new FeedsCheersListCall(cheersRequest, callback, error);
        executeRequest(call, false);
    }

    /**
     * Same pattern for the repost list: guarded by isForwardsLoading and requesting page
     * forwardPageIndex.
     */
    final void loadForwards() {
        LogUtil.debug("CircleDetailActivity", "loadForwardsList()");
        if (isForwardsLoading)
            return;
        isForwardsLoading = true;

        FeedsForwardsListRequest forwardsRequest = new FeedsForwardsListRequest(ColorfulApplication.getLoginToken());
        forwardsRequest.setFeedId(feed.getFeedId());
        forwardsRequest.setPageNo(forwardPageIndex);
        ForwardsListCallback callback = new ForwardsListCallback(this, this);
        ForwardsListErrorCallback error = new ForwardsListErrorCallback(this, this);
        FeedsForwardsListCall call = new FeedsForwardsListCall(forwardsRequest, callback, error);
        executeRequest(call, false);
    }

    /**
     * Highlights the chosen tab and requests that list's next page only while it still has more.
     * It does not change currentTab.
     */
    private void onTabSelected(int index) {
        highlightTab(index);
        switch (index) {
            case 3:
                if (hasMoreComments) {
                    loadComments();
                }
                break;
            case 1:
                if (hasMoreCheers) {
                    loadCheers();
                }
                break;
            case 2:
                if (hasMoreForwards) {
                    loadForwards();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the result of startRepost, request code 301. The returned feed_string replaces feed
     * and the repost count label is refreshed. If the returned feed is not itself a repost (type
     * 5) and the repost tab is current, a row for the current role is inserted at index 1, after
     * the placeholder, with action id 0, the current time and the entered text or a default label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 301)
                && (resultCode == Activity.RESULT_OK) && data != null
                && data.getExtras().containsKey("feed_string")) {
            feed = gson.fromJson(
                    data.getExtras().getString("feed_string"),
                    Feed.class);
            repostText.setText("转发  " + feed.getForwardNum());

            if (feed.getFeedType().intValue() != 5 && currentTab == 2) {
                FeedAction action = new FeedAction();
                action.setSenderId(ColorfulApplication.getCurrentRole().getId());
                action.setActionId(0L);
                action.setSenderName(ColorfulApplication.getCurrentRole().getNickname());
                action.setSenderImg(ColorfulApplication.getCurrentRole().getImgPath());
                action.setActionTime(System.currentTimeMillis());
                String content = data.getStringExtra("feed_text");
                action.setContent(TextUtils.isEmpty(content) ? "转发动态" : content);

                repostActions.add(1, action);
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 赞或取消赞后，更新点赞列表中自己的条目
     */
    private void updatePraiseList() {
        // Toggles the current role's own row and runs after praise or unpraise has already flipped
        // the feed. An existing row with the role's id is removed; otherwise a new row goes in at
        // index 1. Returning right after the remove stops the for-each loop from iterating over a
        // list it has just modified.
        for (FeedAction action : likeActions) {
            if (action.getSenderId().longValue() == ColorfulApplication.getCurrentRole().getId().longValue()) {
                likeActions.remove(action);
                commentAdapter.notifyDataSetChanged();
                return;
            }
        }

        FeedAction action = new FeedAction();
        action.setSenderId(ColorfulApplication.getCurrentRole().getId());
        action.setSenderImg(ColorfulApplication.getCurrentRole().getImgPath());
        action.setSenderName(ColorfulApplication.getCurrentRole().getNickname());
        likeActions.add(1, action);
        commentAdapter.notifyDataSetChanged();

    }

    /**
     * Hides the keyboard, returns the current feed as JSON with RESULT_OK so changed counts travel
     * back to the caller, and finishes. With no feed, no result is set and the caller gets the
     * default cancelled result.
     */
    private void exitWithResult() {
        AppUtils.hideKeyboard(this);
        if (feed != null) {
            Intent intent = new Intent();
            intent.putExtra("feed_string", JsonUtils.toJson(feed));
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Opens the publish screen in repost mode with this feed; request code 301 is the one
     * onActivityResult checks.
     */
    private void startRepost() {
        Intent intent = new Intent(this, CirclePublishActivity.class);
        intent.putExtra("from", "from_feed_detail_repost");
        intent.putExtra("feed_string", JsonUtils.toJson(feed));
        startActivityForResult(intent, 301);
    }

    /**
     * Seeds each list with its placeholder, sets up the emoji fragment, finds the views, attaches
     * the header and footer and finally binds the feed. The header is added before setAdapter,
     * which older Android versions require, and both header and footer are non-selectable.
     */
    private void initViews() {
        // Placeholder entries at index 0 of each list
        FeedAction action = new FeedAction();
        // -100 marks the placeholder. One action object is added to both likeActions and
        // repostActions, so both lists hold the same instance at index 0.
        action.setSenderId(-100L);
        likeActions.add(action);
        repostActions.add(action);
        FeedComment comment = new FeedComment();
        comment.setCommentId(-100L);
        comments.add(comment);

        showEmojiPanel(false);

        keyboardLayout = (KeyboardLayout) this.findViewById(R.id.rlRootView);

        bottomActionBar = this.findViewById(R.id.llActionBottom);

        forwardCheckText = (TextView) findViewById(R.id.tvForwardCheck);
        commentInputBar = this.findViewById(R.id.llForwardCheck);
        commentInput = (EmojiconEditText) this.findViewById(R.id.etComment);
        emotionButton = (ImageView) this.findViewById(R.id.ivEmotion);
        sendButton = (Button) this.findViewById(R.id.btnSend);

        favoriteButton = (TextView) findViewById(R.id.tvFavorite);
        repostButton = (TextView) findViewById(R.id.tvRepost);
        commentButton = (TextView) findViewById(R.id.tvComment);

        emojiconsView = findViewById(R.id.emojicons);

        headerView = mLayoutInflater.inflate(R.layout.activity_circle_detail_head, null);

        commentList = (PinnedSectionListView) this.findViewById(R.id.pull_refresh_list_comments);
        commentList.addHeaderView(headerView, null, false);

        // The adapter holds the three lists themselves, so adding or removing rows in them
        // followed by notifyDataSetChanged is how every list change here reaches the screen.
        commentAdapter = new CircleDetailAdapter(this, comments, repostActions, likeActions);
        commentAdapter.showComments();
        commentList.setAdapter(commentAdapter);
        commentList.setOnItemLongClickListener(new CommentLongClickListener(this));

        listFooter = new LoadingFooter(this);
        commentList.addFooterView(listFooter.getView(), null, false);
        // CircleScrollListener receives this activity; the load methods and hasMore flags are
        // package-visible for such helpers.
        commentList.setOnScrollListener(new CircleScrollListener(this));

        senderAvatar = (ImageView) headerView.findViewById(R.id.ivSenderAvatar);
        senderNameText = (TextView) headerView.findViewById(R.id.tvUserName);
        senderLevelText = (TextView) headerView.findViewById(R.id.tvLevel);
        senderSexText = (TextView) headerView.findViewById(R.id.tvSex);
        contentContainer = (FrameLayout) headerView.findViewById(R.id.flContent);
        sendTimeText = (TextView) headerView.findViewById(R.id.tvSendTime);
        locationText = (TextView) headerView.findViewById(R.id.tvLocation);

        // bindFeed reads every header view looked up above, so it has to stay last.
        bindFeed();
    }

    /**
     * Routes each button through onClick by view id, enables drag-to-dismiss through onTouch, and
     * enables reply and delete through onItemClick. None of these views responds until this runs.
     */
    final void bindListeners() {
        forwardCheckText.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        repostButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);

        emotionButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        commentInput.setOnClickListener(this);

        senderAvatar.setOnClickListener(this);

        commentList.setOnTouchListener(this);

        keyboardLayout.setOnkbdStateListener(new KeyboardStateListener(this));
        commentList.setOnItemClickListener(this);
    }

    @Override
    public void onBackPressed() {
        exitWithResult();
    }

    /**
     * Stores whatever is in the input, empty text included, as the draft for this role and feed
     * under type 1, which bindFeed reads back. This is skipped when the input or the feed was
     * never set up.
     */
    @Override
    protected void onDestroy() {
        if (commentInput != null && feed != null) {
            CommentCache cache = new CommentCache();
            cache.setContent(commentInput.getText().toString());
            cache.setRoleId(ColorfulApplication.getCurrentRole().getId());
            cache.setTargetId(feed.getFeedId());
            cache.setType(1);
            DbCommentCacheManager.saveOrUpdateComment(cache);
        }
        super.onDestroy();
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(commentInput);
    }

    @Override
    public void onEmojiconClicked(Emojicon emo) {
        EmojiconsFragment.input(commentInput, emo);
    }

    /**
     * Position 0 is the header; with one header view, position 1 maps to adapter index 0, the
     * placeholder row, so it is skipped. Taps act only in adapter mode 3: another user's comment
     * opens the input as a reply to its sender, and one's own comment asks for confirmation before
     * deletion.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (position != 1) {

            if (commentAdapter.getMode() == 3) {
                FeedComment comment = (FeedComment) parent.getAdapter().getItem(position);

                // The reply target's id and name are kept for sendComment, and the hint shows whom
                // the reply goes to.
                if (ColorfulApplication.getCurrentRole().getId().longValue() != comment.getSenderId().longValue()) {

                    commentInputBar.setVisibility(View.VISIBLE);
                    bottomActionBar.setVisibility(View.GONE);
                    isReplying = true;
                    replyToId = comment.getSenderId();
                    replyToName = comment.getSenderName();
                    commentInput.requestFocus();
                    commentInput.setHint("回复" + comment.getSenderName() + ":");

                    AppUtils.showKeyboard(this);
                } else {

                    // Once confirmed, deletion goes through DeleteCommentClickListener with the
                    // tapped comment; cancelling only dismisses the dialog.
                    final TextButtonsDialog dialog = new TextButtonsDialog();
                    dialog.show(this).setTitle("确定删除此条评论？")
                            .addButton("取消", new DismissClickListener(this, dialog))
                            .addButton("确定", new DeleteCommentClickListener(this, dialog, comment));
                }

            }
        }
    }

    /**
     * Only text views get the copy menu. The view is tagged under long_click before it is handed
     * to CopyTagClickListener, and returning true consumes the long press.
     */
    @Override
    public boolean onLongClick(View v) {
        boolean result = false;
        if (v instanceof TextView) {
            v.setTag(R.id.long_click, "long_click");
            CommonListDialogBuilder builder = new CommonListDialogBuilder();
            builder.show(this);
            builder.addItem("复制", new CopyTagClickListener(this, builder, v));
            result = true;
        }
        return result;
    }

    @Override
    public void onNavigationLeftClick() {
        exitWithResult();
    }

    /**
     * Opens the share dialog for the current feed after the base class has handled the right
     * navigation tap.
     */
    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        ShareDialog.getInstance().showShareDialog(null, this, feed, 0, false);
    }

    @Override
    protected void onPause() {
        // Ends the analytics page timing that onResume started under the same page name.
        super.onPause();
        MobclickAgent.onPageEnd("FeedDetailPage");
    }

    @Override
    protected void onResume() {
        // The share helpers are set up again on every resume, and analytics page timing starts
        // here and ends in onPause.
        super.onResume();
        WeixinShareHelper.getInstance().init(this);
        WeiboShareHelper.getInstance().register(this);
        MobclickAgent.onPageStart("FeedDetailPage");
    }

    /**
     * Dragging on the list more than a tenth of the screen height since ACTION_DOWN hides the
     * keyboard and the emoji panel and puts the action bar back in place of the input bar; on a
     * 1920 px tall screen the threshold is 192 px. Returning false lets the list keep scrolling
     * and receiving clicks.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int yOffset = getResources().getDisplayMetrics().heightPixels / 10;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                touchStartY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(touchStartY - event.getY()) > yOffset) {// 触屏滑动了一定范围后，收键盘和emoji面板
                    isKeyboardToggled = false;
                    AppUtils.hideKeyboard(this);
                    if (emojiconsView.getVisibility() == View.VISIBLE) {
                        emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                        emojiconsView.setVisibility(View.GONE);
                    }
                    commentInputBar.setVisibility(View.GONE);
                    bottomActionBar.setVisibility(View.VISIBLE);
                }

                break;
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                break;
        }
        return false;
    }

    /**
     * Single dispatcher for every view registered with this activity; the base class gets the
     * click first.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivSenderAvatar:
                AppUtils.openPersonalPage(this, feed.getSenderId().longValue());
                break;
            // Switching tabs sets the adapter mode first, then highlights the tab and requests its
            // next page, then redraws. The repost switch uses showFavorites and the like switch
            // uses showAll.
            case R.id.tvCommentSwitch:
                commentAdapter.showComments();
                onTabSelected(3);
                commentAdapter.notifyDataSetChanged();
                break;
            case R.id.tvRepostSwitch:
                commentAdapter.showFavorites();
                onTabSelected(2);
                commentAdapter.notifyDataSetChanged();
                break;
            case R.id.tvFavoriteSwitch:
                commentAdapter.showAll();
                onTabSelected(1);
                commentAdapter.notifyDataSetChanged();
                break;
            case R.id.tvRepost:
                startRepost();
                break;
            // Opens the input bar in place of the action bar for a plain comment; any earlier
            // reply target stays as it was.
            case R.id.tvComment: {

                commentInputBar.setVisibility(View.VISIBLE);
                bottomActionBar.setVisibility(View.GONE);
                AppUtils.showKeyboard(this);
                commentInput.requestFocus();
            }
            break;
            // A non-null tag means checked; the forward flag, the tag and the icon are toggled
            // together so they stay in step.
            case R.id.tvForwardCheck:
                if (forwardCheckText.getTag() == null) {
                    isForwardChecked = true;
                    forwardCheckText.setTag("checked");
                    forwardCheckText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.forward_checked, 0, 0, 0);
                } else {
                    isForwardChecked = false;
                    forwardCheckText.setTag(null);
                    forwardCheckText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.forward_unchecked, 0, 0, 0);
                }

                break;
            // Avatar views in list rows carry their sender id as a Long tag, which is cast
            // directly here.
            case R.id.ivAvatar:
                AppUtils.openPersonalPage(this, ((Long) v.getTag()).longValue());
                break;
            case R.id.tvFavorite: {
                togglePraise();
            }
            break;
            // Tapping the input while the emoji panel is open closes the panel and restores the
            // emotion icon.
            case R.id.etComment:
                if (emojiconsView.getVisibility() == View.VISIBLE) {
                    emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                    emojiconsView.setVisibility(View.GONE);
                }
                break;
            // Sends with the current reply state, so a reply started from onItemClick goes to its
            // target.
            case R.id.btnSend:
                sendComment(isReplying, replyToId);

                break;
            // Toggles between the keyboard and the emoji panel. If the panel is open, the keyboard
            // is shown, the panel is hidden and the emotion icon returns. Otherwise the keyboard
            // is hidden, the icon switches to the keyboard icon and a task is posted 200 ms later.
            case R.id.ivEmotion:
                if (emojiconsView.getVisibility() == View.VISIBLE) {
                    isKeyboardToggled = false;
                    emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                    AppUtils.showKeyboard(this);// 显示键盘
                } else {
                    isKeyboardToggled = true;
                    emotionButton.setImageResource(R.drawable.icon_keyboard_selector);
                }
                if (emojiconsView.getVisibility() == View.VISIBLE) {
                    emojiconsView.setVisibility(View.GONE);
                } else {
                    AppUtils.hideKeyboard(this);// 隐藏键盘
                    new Handler().postDelayed(new ShowLoadingViewTask(this), 200);
                }

                break;
            default:
                break;
        }

    }


    /**
     * Local update made before the server answers: clears the liked flag, lowers the count by one
     * and refreshes the like view.
     */
    final void unpraise() {
        feed.setIsPraiseByMe(false);
        feed.setPraiseNum(feed.getPraiseNum() - 1);
        refreshPraiseView();
    }

    /**
     * Ignored while a like request is pending. Updates the feed and the current role's own row
     * first, then sends a create or destroy request whose callbacks are given this activity.
     */
    private void togglePraise() {
        if (!isPraiseInFlight) {
            isPraiseInFlight = true;
            if (feed != null) {
                if (feed.getIsPraiseByMe()) {
                    unpraise();
                    updatePraiseList();
                    FeedsCheerDestroyRequest request = new FeedsCheerDestroyRequest(
                            ColorfulApplication.getLoginToken());
                    request.setFeedId(feed.getFeedId());
                    FeedsCheerDestroyCall cheerDestroyCall = new FeedsCheerDestroyCall(request,
                            new CheerDestroyCallback(this, this),
                            new CheerDestroyErrorCallback(this, this));
                    executeRequest(cheerDestroyCall, false);

                } else {

                    praise();
                    updatePraiseList();
                    FeedsCheerRequest request = new FeedsCheerRequest(ColorfulApplication.getLoginToken());
                    request.setFeedId(feed.getFeedId());
                    FeedsCheerCall cheerCall = new FeedsCheerCall(request,
                            new CheerCallback(this, this), new CheerErrorCallback(
                            this, this));
                    executeRequest(cheerCall, false);
                }
            }
        }
    }

    /**
     * The icon follows isPraiseByMe, and the label is the like text followed by two spaces and the
     * count, so a count of 5 ends in 5.
     */
    final void refreshPraiseView() {
        if (feed.getIsPraiseByMe()) {
            favoriteButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.small_like_pressed, 0, 0, 0);
        } else
            favoriteButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.small_like_normal, 0, 0, 0);
        favoriteText.setText("赞  " + feed.getPraiseNum());
    }

    /**
     * Local update made before the server answers: sets the liked flag, raises the count by one
     * and refreshes the like view.
     */
    final void praise() {
        feed.setIsPraiseByMe(true);
        feed.setPraiseNum(feed.getPraiseNum() + 1);
        refreshPraiseView();
    }

    /**
     * Returns the input to plain comment mode by clearing the reply target and restoring the
     * default hint.
     */
    final void resetReplyState() {
        isReplying = false;
        replyToId = null;
        replyToName = "";
        commentInput.setHint("添加评论...");
    }

    final void refreshComments() {
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the server to delete commentId from this feed. CommentDestroyCallback receives the id,
     * and failures go to DefaultErrorCallback. This call uses the executeRequest overload without
     * the false argument the other requests pass.
     */
    public void deleteComment(Long commentId) {
        FeedsCommentsDestroyRequest commentDestroyRequest = new FeedsCommentsDestroyRequest(
                ColorfulApplication.getLoginToken());
        commentDestroyRequest.setCommentId(commentId);
        commentDestroyRequest.setFeedId(this.feed.getFeedId());
        FeedsCommentsDestroyCall commentDestroyCall = new FeedsCommentsDestroyCall(commentDestroyRequest,
                new CommentDestroyCallback(this, this, commentId),
                new DefaultErrorCallback(this, this));
        executeRequest(commentDestroyCall);
    }

    /**
     * Disables the comment, repost and like buttons, hides the list and sets the footer to its end
     * state.
     */
    final void showListEnd() {
        commentButton.setEnabled(false);
        repostButton.setEnabled(false);
        favoriteButton.setEnabled(false);
        commentList.setVisibility(View.GONE);
        listFooter.setState(LoadingFooterState.TheEnd);
    }

    /**
     * Highlights one tab by code (3 comments, 1 likes, 2 reposts) with the dark text color and the
     * selected background and resets the other two. Any other code resets all three.
     */
    void highlightTab(int index) {

        int selectedColor = getResources().getColor(R.color.new_black);
        int normalColor = getResources().getColor(R.color.navigation_text_normal);
        switch (index) {
            case 3:
                commentText.setTextColor(selectedColor);
                commentTab.setBackgroundResource(R.drawable.bg_feed_detail_comment);
                repostText.setTextColor(normalColor);
                repostTab.setBackgroundResource(0);
                favoriteText.setTextColor(normalColor);
                favoriteTab.setBackgroundResource(0);

                break;
            case 1:
                commentText.setTextColor(normalColor);
                commentTab.setBackgroundResource(0);
                repostText.setTextColor(normalColor);
                repostTab.setBackgroundResource(0);
                favoriteText.setTextColor(selectedColor);
                favoriteTab.setBackgroundResource(R.drawable.bg_feed_detail_comment);

                break;
            case 2:
                commentText.setTextColor(normalColor);
                commentTab.setBackgroundResource(0);
                repostText.setTextColor(selectedColor);
                repostTab.setBackgroundResource(R.drawable.bg_feed_detail_comment);
                favoriteText.setTextColor(normalColor);
                favoriteTab.setBackgroundResource(0);
                break;
            default:
                commentText.setTextColor(normalColor);
                commentTab.setBackgroundResource(0);
                repostText.setTextColor(normalColor);
                repostTab.setBackgroundResource(0);
                favoriteText.setTextColor(normalColor);
                favoriteTab.setBackgroundResource(0);
                break;
        }
    }

}
