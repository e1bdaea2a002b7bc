package im.velnetro.colorful.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.domain.Article;
import com.velnetro.api.domain.Comment;
import com.velnetro.api.request.CollectAddCall;
import com.velnetro.api.request.CollectAddRequest;
import com.velnetro.api.request.ComponentCommentAddCall;
import com.velnetro.api.request.ComponentCommentAddRequest;
import com.velnetro.api.request.ComponentCommentHotCall;
import com.velnetro.api.request.ComponentCommentHotRequest;
import com.velnetro.emojilibrary.EmojiconBackspaceListener;
import com.velnetro.emojilibrary.EmojiconEditText;
import com.velnetro.emojilibrary.EmojiconsFragment;
import com.velnetro.emojilibrary.EmojiconsListener;
import com.velnetro.emojilibrary.emoji.Emojicon;

import im.velnetro.colorful.activity.ArticleInfoActivity;
import im.velnetro.colorful.activity.ChooseConversationActivity;
import im.velnetro.colorful.activity.CirclePublishActivity;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.db.bean.FeedNotifyBean;
import im.velnetro.colorful.db.bean.LocalArticle;
import im.velnetro.colorful.db.manager.ApplyFriendListener;
import im.velnetro.colorful.db.manager.ApplyFriendManager;
import im.velnetro.colorful.db.manager.ArticleManager;
import im.velnetro.colorful.db.manager.FeedNotifyListener;
import im.velnetro.colorful.db.manager.FeedNotifyManager;
import im.velnetro.colorful.callback.MessageListener;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.share.QQShareHelper;
import im.velnetro.colorful.share.WeiboShareHelper;
import im.velnetro.colorful.share.WeixinShareHelper;
import im.velnetro.colorful.util.AppLogUploader;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.webview.DefaultJsHandler;
import im.velnetro.colorful.widget.CustomWebView;
import im.velnetro.colorful.widget.RectListener;
import im.velnetro.colorful.widget.dialog.CardShareDialog;
import im.velnetro.colorful.wxapi.WXEntryActivity;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fragment for article details.
 */
public class ArticeInfoFragment extends BaseFragment implements
        View.OnClickListener, EmojiconsListener,
        EmojiconBackspaceListener, ApplyFriendListener, FeedNotifyListener,
        RectListener {

    ArticleInfoActivity activity;
    CustomWebView webView;
    FrameLayout customViewContainer;
    private RelativeLayout webviewLayout;
    ViewPager commentPager;
    View emojiconsContainer;
    private View commentBottomView;
    private View menuView;
    EmojiconEditText commentEditText;
    Button sendButton;
    ImageView emotionButton;
    TextView feedMsgCountView;
    TextView chatMsgCountView;
    View toolbarView;
    private View topView;
    LinearLayout errorPageLayout;
    ProgressBar progressBar;
    String url;
    String pageUrl;
    String articleId;

    private boolean loadedOnce;
    private boolean fromOtherChat;
    Comment replyTarget;
    boolean enabled = true;
    private String intentName;
    String articleTitle;
    long interestId = 0;
    String interestName = "";
    String articleJson;
    private boolean otherInterest = false;
    private int fromSource = 1;

    private BaseAdapter shareAdapter = new ShareGridAdapter(this);
    int unreadCount = 0;
    int friendRequestCount = 0;
    boolean stopped = false;
    List<BaseFragment> fragmentList;
    ArticlePagerAdapter pagerAdapter;
    private boolean commentsShown = false;
    View customView;
    private AsyncTask loadTask;
    Dialog worldDialog;
    boolean isNote;
    private Dialog shareDialog;
    Handler handler = new ProgressHandler(this);
    private MyWebChromeClient chromeClient;
    Article article;
    WebChromeClient.CustomViewCallback customViewCallback;

    MessageListener interactionListener = new ArticleMessageListener(this);

    private void collectArticle(Article article) {
        CollectAddRequest request = new CollectAddRequest(ColorfulApplication.getLoginToken());
        request.setType(8);
        Map<String, Object> content = new HashMap<String, Object>();
        content.put("article_id", article.getId());
        content.put("article_thumbnail", article.getThumbnail());
        content.put("article_title", article.getTitle());
        content.put("article_desc", article.getArtDesc());
        content.put("interest_name",
                TextUtils.isEmpty(interestName) ? ColorfulApplication
                        .getCurrentRole().getInterestName() : interestName);
        request.setCollectContent(new JSONObject(content).toString());
        request.setCollectCreatorId(ColorfulApplication.getCurrentRole()
                .getId());
        // The article id is the unique key, and type 8 marks the collected item as an article. An
        // empty interestName falls back to the current role's interest.
        request.setUniqKey(article.getId());
        CollectAddCall call = new CollectAddCall(request,
                new CollectAddCallback(ArticeInfoFragment.this,
                        getActivity()),
                new NetworkErrorCallback(ArticeInfoFragment.this,
                        getActivity()));
        sendRequest(call);
    }

    private void sendComment(String content, String replyName,
                             long replyRoleId, long replyCommentId) {
        ComponentCommentAddRequest request = new ComponentCommentAddRequest(ColorfulApplication.getLoginToken());
        if (isNote) {
            request.setKeyPoint("note_" + articleId);
        } else {
            request.setKeyPoint("article_" + articleId);
        }
        request.setIid(ColorfulApplication.getCurrentRole().getInterestId());
        request.setComment(content);
        request.setRoleId(ColorfulApplication.getCurrentRole().getId());
        // The server-side title falls back to articleTitle when the article carries none.
        request.setExt(TextUtils.isEmpty(article.getTitle()) ? articleTitle
                : article.getTitle());
        // Reply fields are sent only with a non-empty reply name, so an empty name marks a
        // top-level comment.
        if (!TextUtils.isEmpty(replyName)) {
            request.setReplyName(replyName);
            request.setReplyRoleId(replyRoleId);
            request.setReplyCommentId(replyCommentId);
        }
        ComponentCommentAddCall call = new ComponentCommentAddCall(request,
                new CommentAddCallback(ArticeInfoFragment.this,
                        getActivity(), content, replyRoleId, replyName),
                new ArticleErrorCallback(ArticeInfoFragment.this,
                        getActivity()));
        sendRequest(call);
    }

    List<Comment> comments = new ArrayList<Comment>();

    private void showEmojiFragment(boolean keepState) {
        FragmentTransaction trans = getChildFragmentManager()
                .beginTransaction();
        trans.replace(R.id.emojicons, EmojiconsFragment.newInstance(keepState));
        trans.commit();
    }

    /**
     * Fetch photo to construct the share item.
     */
    final Bitmap fetchScaledBitmap(String url) {
        Bitmap scaled = null;
        if (!TextUtils.isEmpty(url)) {
            Bitmap bitmap = null;
            try {
                URL url2 = new URL(url);
                bitmap = BitmapFactory.decodeStream(url2
                        .openStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                scaled = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                bitmap.recycle();
            }
        }
        return scaled;
    }

    /**
     * @return The API level of this device.
     */
    public static int getSdkVersion() {
        int sdkVersion = 0;
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return sdkVersion;
    }

    private void initCommentPager() {
        // Page order is fixed: index 0 is the flipping comment list and index 1 is the empty
        // hot-comment page. onRectChanged casts index 0.
        fragmentList = new ArrayList<BaseFragment>();
        CommentFlipperFragment flipperFragment = new CommentFlipperFragment();
        fragmentList.add(flipperFragment);
        HotCommentEmptyFragment getHot = new HotCommentEmptyFragment();
        fragmentList.add(getHot);
        commentPager = (ViewPager) getView().findViewById(R.id.scroll_comment);
        pagerAdapter = new ArticlePagerAdapter(this,
                getChildFragmentManager());
        commentPager.setAdapter(pagerAdapter);
        commentPager.setOnPageChangeListener(new BannerPageChangeListener(this));
    }

    private void initViews() {
        showEmojiFragment(false);
        webView = (CustomWebView) getView().findViewById(R.id.info_webview);
        customViewContainer = (FrameLayout) getView().findViewById(
                R.id.customViewContainer);
        webviewLayout = (RelativeLayout) getView().findViewById(
                R.id.webview_layout);
        progressBar = (ProgressBar) getView().findViewById(R.id.progress);
        initCommentPager();
        emojiconsContainer = getView().findViewById(R.id.emojicons);
        commentBottomView = getView().findViewById(R.id.llCommentBottom);
        commentBottomView.setVisibility(View.GONE);
        sendButton = (Button) getView().findViewById(R.id.btnSend);
        sendButton.setOnClickListener(this);

        emotionButton = (ImageView) getView().findViewById(R.id.ivEmotion);
        commentEditText = (EmojiconEditText) getView().findViewById(
                R.id.etComment);
        commentEditText.setHint("吐槽");
        commentEditText.setOnClickListener(new EmotionToggleClickListener(this));
        menuView = getView().findViewById(R.id.menu_v);
        commentEditText.addTextChangedListener(new ArticleCommentWatcher(this));
        chatMsgCountView = (TextView) getView()
                .findViewById(R.id.tvChatMsgCount);
        feedMsgCountView = (TextView) getView()
                .findViewById(R.id.tvFeedMsgCount);

        emotionButton.setOnClickListener(this);

        isNote = getActivity().getIntent().getBooleanExtra("isNote", false);

        intentName = getActivity().getIntent().getStringExtra("name");
        articleId = getActivity().getIntent().getStringExtra("id");

        toolbarView = getView().findViewById(R.id.toolbar);
        topView = getView().findViewById(R.id.topView);
        // Hardware acceleration is requested only when the parsed API level is 14 or higher.
        if (getSdkVersion() >= 14) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        loadIntentData();
    }

    private void loadIntentData() {
        url = BaseRequest.toServer("http://api.app.example/v1/views/article_" + articleId + "_1");
        fromSource = getActivity().getIntent().getIntExtra("from", 1);
        interestId = getActivity().getIntent().getLongExtra("intrest_id", 0);
        interestName = getActivity().getIntent().getStringExtra(
                "interest_name");
        // An empty name with a nonzero id takes the name from the matching role. A zero id falls
        // back to the current role's interest id, and interestName may stay null. When both are
        // given, neither branch runs.
        if (TextUtils.isEmpty(interestName) && interestId != 0) {
            interestName = ColorfulApplication
                    .findRoleById(
                            ColorfulApplication
                                    .findRoleIdByInterestId(interestId))
                    .getInterestName();
        } else if (interestId == 0) {
            interestId = ColorfulApplication.getCurrentRole().getInterestId();
        }
        // The other-chat flag is read only when its key is present, otherwise it stays false.
        if (getActivity().getIntent().getExtras()
                .containsKey("extra_is_from_other_chat_world")) {
            fromOtherChat = getActivity().getIntent().getBooleanExtra(
                    "extra_is_from_other_chat_world", false);
        }
        // shareLabels and shareIcons are parallel arrays and must keep the same length and order.
        // Having more than one role adds the cross-world item, and fromSource == 1 adds the
        // favorite item. That gives 9, 8, 8 or 7 entries.
        if (ColorfulApplication.getUserRoles().size() > 1) {
            if (fromSource == 1) {
                shareLabels = new String[]{
                        "收藏",
                        "发送给朋友",
                        "分享到动态",
                        "跨世界转发",
                        "微信朋友圈",
                        "微信好友",
                        "新浪微博",
                        "QQ好友",
                        "QQ空间"
                };
                shareIcons = new int[]{
                        R.drawable.icon_share_favorite_selector,
                        R.drawable.icon_share_friend_selector,
                        R.drawable.icon_share_trend_selector,
                        R.drawable.icon_share_world_selector,
                        R.drawable.icon_share__wx_selector,
                        R.drawable.icon_share_wechat_circle_selector,
                        R.drawable.icon_share_weibo_selector,
                        R.drawable.icon_share_qq_selector,
                        R.drawable.icon_share_qzone_selector
                };
            } else {
                shareLabels = new String[]{
                        "发送给朋友",
                        "分享到动态",
                        "跨世界转发",
                        "微信朋友圈",
                        "微信好友",
                        "新浪微博",
                        "QQ好友",
                        "QQ空间"
                };
                shareIcons = new int[]{
                        R.drawable.icon_share_friend_selector,
                        R.drawable.icon_share_trend_selector,
                        R.drawable.icon_share_world_selector,
                        R.drawable.icon_share__wx_selector,
                        R.drawable.icon_share_wechat_circle_selector,
                        R.drawable.icon_share_weibo_selector,
                        R.drawable.icon_share_qq_selector,
                        R.drawable.icon_share_qzone_selector
                };
            }
        } else {
            if (fromSource == 1) {
                shareLabels = new String[]{
                        "收藏",
                        "发送给朋友",
                        "分享到动态",
                        "微信朋友圈",
                        "微信好友",
                        "新浪微博",
                        "QQ好友",
                        "QQ空间"
                };
                shareIcons = new int[]{
                        R.drawable.icon_share_favorite_selector,
                        R.drawable.icon_share_friend_selector,
                        R.drawable.icon_share_trend_selector,
                        R.drawable.icon_share__wx_selector,
                        R.drawable.icon_share_wechat_circle_selector,
                        R.drawable.icon_share_weibo_selector,
                        R.drawable.icon_share_qq_selector,
                        R.drawable.icon_share_qzone_selector
                };
            } else {
                shareLabels = new String[]{
                        "发送给朋友",
                        "分享到动态",
                        "微信朋友圈",
                        "微信好友",
                        "新浪微博",
                        "QQ好友",
                        "QQ空间"
                };
                shareIcons = new int[]{
                        R.drawable.icon_share_friend_selector,
                        R.drawable.icon_share_trend_selector,
                        R.drawable.icon_share__wx_selector,
                        R.drawable.icon_share_wechat_circle_selector,
                        R.drawable.icon_share_weibo_selector,
                        R.drawable.icon_share_qq_selector,
                        R.drawable.icon_share_qzone_selector
                };
            }
        }
        articleJson = getActivity().getIntent().getStringExtra("json");
        article = JsonUtils.gson.fromJson(articleJson, Article.class);
        if (article != null && TextUtils.isEmpty(article.getThumbnail())) {
            // The local store is searched by a JSON substring, so the "id" key and the quoted
            // value must match the stored text exactly. The fallback is tried only when a parsed
            // article has an empty thumbnail. A null article stays null.
            LocalArticle localArticle = ArticleManager.getArticleByKeyword("\"id\":\"" + articleId + "\"");
            if (localArticle != null) {
                articleJson = localArticle.getContent();
                article = JsonUtils.gson.fromJson(articleJson, Article.class);
            }
        }

        setupWebView();
        WeixinShareHelper.getInstance().init(getActivity());
        WeiboShareHelper.getInstance().register(getActivity());
        // The saved draft is restored after the web view is set up and before the parent is
        // notified.
        setCommentText(CommonPrefs.getString2("comment_draft", ""));

        if (parentHost != null) {
            parentHost.onChildAttached(this);
        }
    }

    private void setupWebView() {
        webView.init(getActivity());
        webView.setOnCustomScroolChangeListener(this);
        chromeClient = new MyWebChromeClient(this);
        webView.setListener(new ArticleWebViewClient(this));
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setDefaultHandler(new DefaultJsHandler());
        webView.removeAllViews();
        webView.invalidate();

        if (!TextUtils.isEmpty(interestName) && !ColorfulApplication.getCurrentRole()
                .getInterestName().equals(interestName)) {
            // url already ends in "_1", so this adds the interest id. For article 42 viewed from
            // interest 7 the result is "article_42_1_7". The iname query is added only when the
            // article belongs to an interest other than the current role's.
            url = url + "_" + interestId;
            pageUrl = url + "?iname=" + interestName;
        } else {
            url = url + "_" + ColorfulApplication.getCurrentRole()
                    .getInterestId();
            pageUrl = url;
        }
        // Note mode swaps the bottom toolbar for the top navigation bar. It also loads the note
        // page with the current role id, interest name and interest id rather than pageUrl.
        if (isNote) {
            ((TextView) getView().findViewById(R.id.navigationTitle)).setText(intentName);
            getView().findViewById(R.id.navigationLeftIcon).setOnClickListener(this);
            getView().findViewById(R.id.navigationLeftTextView).setOnClickListener(this);
            ImageView rightMoreIcon = (ImageView) getView().findViewById(
                    R.id.navigationRightIcon);
            rightMoreIcon.setVisibility(View.VISIBLE);
            rightMoreIcon.setImageResource(R.drawable.title_more_selector);
            rightMoreIcon.setOnClickListener(this);
            getView().findViewById(R.id.topView).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.topView).setBackgroundColor(
                    getResources().getColor(R.color.blue));
            toolbarView.setVisibility(View.GONE);

            topView.setVisibility(View.VISIBLE);
            webView.loadUrl(String.format(
                    BaseRequest.toWeb("http://www.app.example/app/page?pid=note&aid=%s&rid=%s"), articleId,
                    String.valueOf(ColorfulApplication.getCurrentRole().getId()))
                    + "&iname="
                    + ColorfulApplication.getCurrentRole().getInterestName()
                    + "&iid="
                    + ColorfulApplication.getCurrentRole().getInterestId());
        } else {
            toolbarView.setVisibility(View.VISIBLE);
            topView.setVisibility(View.GONE);
            webView.loadUrl(pageUrl);
        }
        // Progress message 1 is posted 100 ms after the load starts. resetProgress and onDestroy
        // remove it, so it does not run after the progress bar is hidden or the fragment is gone.
        handler.sendEmptyMessageDelayed(1, 100);
        progressBar.setVisibility(View.VISIBLE);
        // otherInterest is true only for a non-empty name that differs from the current role's.
        // The comment button is shown for the matching interest and hidden for another interest or
        // another chat. An empty name outside other-chat mode leaves the layout's default
        // visibility.
        if (!TextUtils.isEmpty(interestName)
                && !interestName.equals(ColorfulApplication.getCurrentRole()
                .getInterestName())) {
            otherInterest = true;
        }
        if (!TextUtils.isEmpty(interestName)
                && interestName.equals(ColorfulApplication.getCurrentRole()
                .getInterestName())) {
            getView().findViewById(R.id.ivComment).setVisibility(View.VISIBLE);
        } else if (otherInterest || fromOtherChat) {
            getView().findViewById(R.id.ivComment).setVisibility(View.GONE);
        }
        getView().findViewById(R.id.ivBack).setOnClickListener(this);
        getView().findViewById(R.id.ivMore).setOnClickListener(this);
        getView().findViewById(R.id.ivChat).setOnClickListener(this);
        getView().findViewById(R.id.ivFeed).setOnClickListener(
                this);
        getView().findViewById(R.id.ivComment).setOnClickListener(
                this);
        errorPageLayout = (LinearLayout) getView().findViewById(
                R.id.error_page);
        errorPageLayout
                .addView(EmptyViewUtils.createEmptyViewWithAction(inflater,
                        R.drawable.re_load, "加载失败，请重新加载",
                        new ArticleLoadClickListener(ArticeInfoFragment.this),
                        "重新加载"));
    }

    private void recordView() {
        ComponentCommentHotRequest request = new ComponentCommentHotRequest(ColorfulApplication.getLoginToken());
        request.setCtime(new Date().getTime());
        request.setIid(interestId);
        // The key point prefix must match the one sendComment builds, or hot comments and new
        // comments go to different threads.
        if (isNote) {
            request.setKeyPoint("note_" + articleId);
        } else {
            request.setKeyPoint("article_" + articleId);
        }
        ComponentCommentHotCall call = new ComponentCommentHotCall(request,
                new HotCommentCallback(ArticeInfoFragment.this,
                        getActivity()),
                new HotCommentErrorCallback(ArticeInfoFragment.this,
                        getActivity()));
        sendRequest(call, false);
    }

    private void loadComments() {
        // The task is kept in loadTask so it can be referred to after it starts.
        AppUtils.executeAsyncTask((loadTask = new UnreadCountTask(this)));
    }

    String[] shareLabels;

    int[] shareIcons;

    /**
     * Acts only while the box is open. It drops the reply target, hides the emoji panel and
     * keyboard, and restores the default hint and menu.
     */
    private void hideCommentBox() {
        if (commentBottomView.getVisibility() == View.VISIBLE) {
            replyTarget = null;
            emotionButton.setImageResource(R.drawable.icon_emotion_selector);
            emojiconsContainer.setVisibility(View.GONE);
            AppUtils.hideKeyboard(getActivity());
            commentEditText.setHint("吐槽");
            commentBottomView.setVisibility(View.GONE);
            menuView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reset progress bar with zero and hide it.
     */
    final void resetProgress() {
        progressBar.setProgress(0);
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        progressBar.setVisibility(View.GONE);
    }

    public void showFirstPage() {
        commentPager.setCurrentItem(0);
    }

    /**
     * Share items are keyed by drawable id, not by position, so each icon in shareIcons must be a
     * case below. The local url shadows the field: it uses the "_0_" segment plus the resolved
     * interestId, while the loaded page uses "_1_". For article 42 in interest 7 that gives
     * "article_42_0_7".
     */
    public void shareTo(int which) {
        String url = "http://api.app.example/v1/views/article_" + articleId
                + "_" + "0" + "_" + interestId;
        switch (which) {
            case R.drawable.icon_share_favorite_selector:
                collectArticle(article);
                shareDialog.dismiss();
                break;
            case R.drawable.icon_share_trend_selector:
                shareDialog.dismiss();
                if (otherInterest) {
                    Intent intent = new Intent(getActivity(),
                            CirclePublishActivity.class);
                    intent.putExtra("from", "from_article_share");
                    intent.putExtra("role_id", ColorfulApplication
                            .getCurrentRole().getId());
                    intent.putExtra("interest_name",
                            TextUtils.isEmpty(interestName) ? ColorfulApplication
                                    .getCurrentRole().getInterestName()
                                    : interestName);
                    intent.putExtra("news", articleJson);
                    intent.putExtra("intrest_id", interestId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(),
                            CirclePublishActivity.class);
                    intent.putExtra("from", "from_article_share");
                    intent.putExtra("news", articleJson);
                    intent.putExtra("intrest_id", interestId);
                    startActivity(intent);
                }
                break;
            // The share type, target and channel are static fields on WXEntryActivity, so they
            // must be set before the task starts. A later share overwrites them.
            case R.drawable.icon_share__wx_selector:
                shareDialog.dismiss();
                WXEntryActivity.shareType = "3";
                WXEntryActivity.shareTargetId = articleId;
                WXEntryActivity.shareChannel = "weixinquan";
                host.showProgress();
                AppUtils.executeAsyncTask(new ShareFriendTask(this, url));
                break;
            case R.drawable.icon_share_wechat_circle_selector:
                shareDialog.dismiss();
                WXEntryActivity.shareType = "3";
                WXEntryActivity.shareTargetId = articleId;
                WXEntryActivity.shareChannel = "weixinfriend";
                host.showProgress();
                AppUtils.executeAsyncTask(new ShareTimelineTask(this, url));
                break;
            case R.drawable.icon_share_friend_selector:
                shareDialog.dismiss();
                AppLogUploader.uploadAppLog(getActivity(),
                        "2", articleId + "_varicomfriend");
                Intent intent = new Intent(getActivity(),
                        ChooseConversationActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("news", articleJson);
                intent.putExtra("interest_name",
                        TextUtils.isEmpty(interestName) ? ColorfulApplication
                                .getCurrentRole().getInterestName()
                                : interestName);
                startActivity(intent);
                break;
            case R.drawable.icon_share_weibo_selector:
                shareDialog.dismiss();
                AppLogUploader.uploadAppLog(getActivity(),
                        "3", articleId + "_sinaweibo");
                host.showProgress();
                AppUtils.executeAsyncTask(new ShareWeiboTask(this, url));
                break;
            // The copy drops index 0 before listing targets, so getUserRoles must not be empty.
            // The dialog opens only when at least one other role remains. Width is 80% of the
            // screen, e.g. 864 px on a 1080 px display. With more than 6 roles, height is capped
            // at 55% of the screen; otherwise it wraps the list.
            case R.drawable.icon_share_world_selector:
                shareDialog.dismiss();
                List roles = new ArrayList();
                roles.addAll(ColorfulApplication.getUserRoles());
                roles.remove(0);
                if (roles.size() >= 1) {
                    worldDialog = new Dialog(getActivity(), R.style.MyDialog);
                    ListView listView = (ListView) inflater.inflate(
                            R.layout.roles_list, null);
                    RoleListAdapter adapter = new RoleListAdapter(
                            ArticeInfoFragment.this, roles);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new ShareTargetClickListener(this, roles));
                    worldDialog.setContentView(listView);
                    worldDialog.setCanceledOnTouchOutside(true);
                    if (roles.size() > 6) {
                        worldDialog.getWindow().setLayout(
                                (int) (AppUtils
                                        .getDisplayMetrics(getActivity()).widthPixels * 0.8),
                                (int) (AppUtils
                                        .getDisplayMetrics(getActivity()).heightPixels * 0.55));
                    } else {
                        worldDialog.getWindow().setLayout(
                                (int) (AppUtils
                                        .getDisplayMetrics(getActivity()).widthPixels * 0.8),
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    worldDialog.show();
                }
                break;
            case R.drawable.icon_share_qq_selector:
                shareDialog.dismiss();
                QQShareHelper.shareToQQ(
                        host,
                        url,
                        article.getTitle(),
                        article.getThumbnail(),
                        article.getArtDesc(), null);
                break;
            case R.drawable.icon_share_qzone_selector:
                shareDialog.dismiss();
                QQShareHelper.shareToQzone(
                        host,
                        url,
                        article.getTitle(),
                        article.getThumbnail(),
                        article.getArtDesc(), null);
                break;
        }
    }

    @Override
    public void onRectChanged(int left, int top, int right, int bottom) {
        if (Math.abs(top - bottom) > 500) {
            if (!commentsShown
                    && comments != null
                    && comments.size() > 0
                    && !otherInterest
                    && commentPager.getVisibility() != View.VISIBLE) {
                commentsShown = true;
                ((CommentFlipperFragment) pagerAdapter.getCachedFragment(0))
                        .restartFlipping();
                commentPager.setVisibility(View.VISIBLE);
            }
        }
        if (bottom != top) {
            hideCommentBox();
        }
    }

    /**
     * recordView runs at most once per fragment instance, even if the bundle arrives again, and
     * never for notes.
     */
    @Override
    public void onBundleReady(Bundle savedInstanceState) {
        super.onBundleReady(savedInstanceState);
        if (!loadedOnce) {
            loadedOnce = true;
            if (!isNote) {
                recordView();
            }
        }
    }

    /**
     * Keeps send disabled while the field is empty. Text already typed stays and is sent as the
     * reply.
     */
    public void replyToComment(Comment comment) {
        commentBottomView.setVisibility(View.VISIBLE);
        replyTarget = comment;
        commentEditText.requestFocus();
        commentEditText.setHint("回复" + comment.getNickName() + ":");
        menuView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(commentEditText.getText().toString())) {
            sendButton.setEnabled(false);
        }
        AppUtils.showKeyboard(getActivity());
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(commentEditText, emojicon);
    }

    @Override
    public void onApplyFriendChanged(ApplyFriend apply) {
        // The chat badge shows unread chats plus friend requests and is updated through the
        // handler. A total of 0 posts nothing, so the badge is not cleared here.
        friendRequestCount = (int) ApplyFriendManager.getInstance().getCountUnread2();
        int topCount = unreadCount + friendRequestCount;
        if (topCount > 0) {
            handler.post(new ChatBadgeRunnable(this, topCount));
        }
    }

    @Override
    public void onFeedNotify(FeedNotifyBean feedNotifyBean) {
        // The feed badge counts only the current role's unread notifications. Zero posts nothing.
        int topCount = (int) FeedNotifyManager
                .getInstance().getUnReadCount2(
                        ColorfulApplication.getCurrentRole().getId());
        if (topCount > 0) {
            handler.post(new FeedBadgeRunnable(this, topCount));
        }
    }

    /**
     * Does nothing before the edit text exists. The caret moves to the end of the restored text.
     */
    public void setCommentText(String commentText) {
        if (commentEditText != null) {
            commentEditText.setText(commentText);
            sendButton.setEnabled(true);
            commentEditText.setSelection(commentEditText.getText().length());
        }
    }

    /**
     * Returns true, consuming the key, only when a full-screen custom view was closed. Otherwise
     * the page is blanked and the views are removed, and false is returned so the key is not
     * consumed here.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCustomViewShowing()) {
                hideCustomView();
                return true;
            } else {
                webView.loadData("", "text/html; charset=UTF-8", null);
                ((ViewGroup) getView()).removeAllViews();
            }
        }
        return false;
    }

    /**
     * Page index 2 of the host activity.
     */
    public void switchToTab() {
        activity.selectPage(2);
    }

    public String getCommentText() {
        return commentEditText != null ? commentEditText.getText().toString()
                : "";
    }

    public boolean isCustomViewShowing() {
        return customView != null;
    }

    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be an ArticleInfoActivity or this cast throws.
        this.activity = (ArticleInfoActivity) activity;
    }

    @Override
    public void onClick(View v) {
        // Three switches run in turn on the same id. Each id matches at most one case across them.
        switch (v.getId()) {
            case R.id.ivEmotion:
                if (emojiconsContainer.getVisibility() == View.VISIBLE) {
                    emotionButton
                            .setImageResource(R.drawable.icon_emotion_selector);
                    emojiconsContainer.setVisibility(View.GONE);
                    AppUtils.showKeyboard(getActivity());
                } else {
                    // The keyboard is hidden first and handler message 0 follows 300 ms later. The
                    // icon changes to the keyboard so the next tap reverses this.
                    AppUtils.hideKeyboard(getActivity());
                    handler.sendEmptyMessageDelayed(0, 300);
                    emotionButton
                            .setImageResource(R.drawable.icon_keyboard_selector);
                }
                break;

            case R.id.ivChat:
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("check", 1);
                intent.putExtra("is_from_information", true);
                startActivity(intent);
                break;
            case R.id.ivFeed:
                intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("check", 2);
                intent.putExtra("is_from_information", true);
                startActivity(intent);
                break;
            case R.id.ivComment:
                commentBottomView.setVisibility(View.VISIBLE);
                commentEditText.requestFocus();
                menuView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(commentEditText.getText().toString())) {
                    sendButton.setEnabled(false);
                }
                AppUtils.showKeyboard(getActivity());
                break;
        }

        switch (v.getId()) {
            case R.id.navigationLeftIcon:
            case R.id.navigationLeftTextView:
                // A showing custom view is closed first. Only otherwise is the page blanked and
                // the activity finished with RESULT_OK.
                if (isCustomViewShowing()) {
                    hideCustomView();
                } else {
                    webView.loadData("", "text/html; charset=UTF-8", null);
                    ((ViewGroup) getView()).removeAllViews();
                    host.setResult(Activity.RESULT_OK);
                    host.finish();
                }
                break;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                if (isCustomViewShowing()) {
                    hideCustomView();
                } else {
                    webView.loadData("", "text/html; charset=UTF-8", null);
                    ((ViewGroup) getView()).removeAllViews();
                    host.setResult(Activity.RESULT_OK);
                    host.finish();
                }
                break;
            case R.id.ivMore:
                // Fills an empty title from articleTitle and re-serializes, so the JSON handed to
                // share targets carries the title.
                if (article != null && TextUtils.isEmpty(article.getTitle()) && !TextUtils.isEmpty(articleTitle)) {
                    article.setTitle(articleTitle);
                    articleJson = JsonUtils.gson.toJson(article);
                }
                // Notes share as a card of type 11 built from the article. Plain articles open the
                // grid dialog backed by shareAdapter.
                if (isNote) {
                    CommonCard card = new CommonCard();
                    card.setCardType(11);
                    card.setCardTitle(article.getTitle());
                    card.setCardDescr(article.getArtDesc());
                    card.setCardImage(article.getThumbnail());
                    card.setCardClick(articleJson);
                    CardShareDialog.getInstance().show(host, card);
                } else {
                    shareDialog = new Dialog(getActivity(), R.style.MyDialog);
                    View view = getActivity().getLayoutInflater().inflate(
                            R.layout.dialog_aticle_share, null);
                    GridView menuView = (GridView) view;
                    menuView.setOnItemClickListener(new ShareItemClickListener(this));
                    menuView.setAdapter(shareAdapter);
                    shareDialog.setContentView(menuView);
                    // The multiplication happens before the integer division, so a 1080 px width
                    // gives 810 px.
                    shareDialog.getWindow().setLayout(
                            AppUtils.getDisplayMetrics(getActivity()).widthPixels * 3
                                    / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                    shareDialog.setCanceledOnTouchOutside(true);
                    shareDialog.setOnDismissListener(new ShareDismissListener(this));
                    shareDialog.show();
                }
                break;
            case R.id.btnSend:
                String commentStr = commentEditText.getText().toString();
                // With no reply target, empty name and zero ids post a plain comment. A reply
                // copies the target's name, role and comment id, then restores the default hint.
                if (replyTarget == null) {
                    sendComment(commentStr, "", 0, 0);
                } else {
                    sendComment(commentStr, replyTarget.getNickName(),
                            replyTarget.getRoleId(), replyTarget.getId());
                    commentEditText.setHint("吐槽");
                }
                break;
            case R.id.navigationRightIcon:
                if (article != null && TextUtils.isEmpty(article.getTitle()) && !TextUtils.isEmpty(articleTitle)) {
                    article.setTitle(articleTitle);
                    articleJson = JsonUtils.gson.toJson(article);
                }
                if (isNote) {
                    CommonCard card = new CommonCard();
                    card.setCardType(11);
                    card.setCardTitle(article.getTitle());
                    card.setCardDescr(article.getArtDesc());
                    card.setCardImage(article.getThumbnail());
                    card.setCardClick(articleJson);
                    CardShareDialog.getInstance().show(host, card);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater field rather than the parameter, then injects
        // annotated views.
        View view = this.inflater.inflate(R.layout.fragment_articeinfo, container, false);
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        // The web view is detached from its layout before it is stopped and destroyed. The field
        // is then nulled, and the three listeners are unregistered so they stop calling back into
        // this fragment.
        webviewLayout.removeView(webView);
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        ApplyFriendManager.getInstance().removeListener(
                ArticeInfoFragment.this);
        FeedNotifyManager.getInstance().removeListener(
                ArticeInfoFragment.this);
        ColorfulMessageService.removeMessageReceiver(interactionListener);
        super.onDestroy();
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(commentEditText);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Comments and unread counts are reloaded on every resume, and the task is kept in
        // loadTask.
        webView.invalidate();
        webView.onResume();
        loadComments();
        super.onResume();
    }

    @Override
    public void onStop() {
        // A full-screen custom view is closed whenever the fragment stops.
        stopped = true;
        if (isCustomViewShowing()) {
            hideCustomView();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
}
