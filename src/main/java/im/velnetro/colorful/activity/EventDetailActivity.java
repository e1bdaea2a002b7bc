package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.domain.ActivityInfo;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.share.WeiboShareHelper;
import im.velnetro.colorful.share.WeixinShareHelper;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.GuideHelper;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.webview.DefaultJsHandler;
import im.velnetro.colorful.webview.MyBridegeWebView;
import im.velnetro.colorful.widget.dialog.CardShareDialog;

import java.util.Random;

import org.json.JSONObject;

/**
 * 活动详情（网页）：报名、点赞、群聊和私聊由页面通过 js 桥调用；
 * 关闭时把点赞、报名状态带回（praise_state / join_state，-1 为未变化）
 */
public class EventDetailActivity extends NavigationBarActivity {
    private static final String[] greetings = new String[]{"大家好，我也报名参加这个活动，一起聊天吧", "大家好，希望通过这次活动能和大家成为好朋友", "各位好，很高兴能参加这次活动", "大家好，聊聊天吧", "我悄悄的来，不带起一圈涟漪", "有人在么，出来侃侃吧", "新人报道，求各路大神关照", "哎呦不错哦", "各位好", "我是新来的，请多多指教", "潜水的亲们出来透透气", "Hi，小伙伴们都在么？", "Nice to meet you", "天空一声巨响，老子闪亮登场", "朕驾到，还不快来接驾", "哈喽,我是刚刚进群的新人", "有人在吗？出来说话", "大家好，很高兴认识大家", "我来报道啦，冒个泡", "哈喽啊，饭已OK，出来米西米西吧", "大家好，我来也"};

    ProgressBar progressBar;
    Handler handler;
    MyBridegeWebView webView;
    ActivityInfo activityInfo;
    String pageUrl;
    String currentUrl;
    boolean ignoreBack;
    /** 页面设置的点赞状态（1 已赞 0 未赞），-1 为未设置 */
    int praiseState = -1;
    /** 页面设置的报名状态（1 已报名 0 未报名），-1 为未设置 */
    int joinState = -1;

    private String detailUrl;

    /**
     * 打开会话，sayHi 为1时自动发一句招呼
     */
    final void openChat(MessageConversation conversation, int sayHi) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", conversation.getType());
        intent.putExtra("obj", JsonUtils.toJson(conversation));
        if (sayHi == 1) {
            intent.putExtra("send_text_auto", greetings[new Random().nextInt(greetings.length)]);
        }
        startActivity(intent);
    }

    // 去掉参数后比较地址
    final boolean isSameUrl(String url) {
        return currentUrl != null && currentUrl.split("\\?")[0].equals(url.split("\\?")[0]);
    }

    final void hideProgress() {
        progressBar.setProgress(0);
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void registerJsHandlers() {
        webView.bindActivity(this);
        webView.registerHandler("createP2PTalk", new PrivateChatCallback(this));
        webView.registerHandler("createGroupTalk", new ChatStartCallback(this));
        webView.registerHandler("setPraise", new SetFlagCallback(this));
        webView.registerHandler("setJoinState", new SetStateCallback(this));
    }

    private void goBackOrFinish() {
        if (webView != null && webView.canGoBack() && !ignoreBack) {
            webView.goBack();
            setNavigationTitle("活动详情");
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("praise_state", praiseState);
        data.putExtra("join_state", joinState);
        setResult(RESULT_OK, data);
        new Handler().postDelayed(new EventDetailDestroyRunnable(this), 500);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBaseContentView(R.layout.activity_base_main);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        setNavigationRightIcon(R.drawable.title_more_selector);
        setNavigationTitle("活动详情");

        activityInfo = (ActivityInfo) JsonUtils.fromJson(getIntent().getStringExtra("obj"), ActivityInfo.class);
        detailUrl = BaseRequest.toWeb("http://www.appsite.example/app/page?pid=gfact&aid=") + activityInfo.getId()
                + "&iid=" + ColorfulApplication.getCurrentRole().getInterestId()
                + "&iname=" + AppUtils.urlEncode(ColorfulApplication.getCurrentRole().getInterestName());

        progressBar = (ProgressBar) findViewById(R.id.progress);
        handler = new ProgressHandler2(this);
        handler.sendEmptyMessageDelayed(1, 100);
        progressBar.setVisibility(View.VISIBLE);

        webView = (MyBridegeWebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setAllowFileAccess(true);
        webView.setWebChromeClient(new EventChromeClient(this));
        webView.setListener(new EventDetailWebViewClient(this));
        webView.setDefaultHandler(new DefaultJsHandler());
        webView.loadUrl(detailUrl);
        registerJsHandlers();

        GuideHelper.showGuide("guide_location_activity_share", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    @Override
    public void onNavigationLeftClick() {
        goBackOrFinish();
    }

    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        CommonCard card = new CommonCard();
        card.setCardType(9);
        card.setCardTitle(activityInfo.getTitle());
        card.setCardDescr("开始时间: " + TimeUtils.formatFullDate(AppUtils.numberOrZero(activityInfo.getStartTime()).longValue()));
        card.setCardImage(activityInfo.getPoster());
        JSONObject cardClick = new JSONObject();
        try {
            cardClick.put("id", activityInfo.getId());
            cardClick.put("startTime", activityInfo.getStartTime());
        } catch (Exception e) {
        }
        card.setCardClick(cardClick.toString());
        CardShareDialog.getInstance().show(this, card);
    }

    @Override
    protected void onResume() {
        super.onResume();
        WeixinShareHelper.getInstance().init(this);
        WeiboShareHelper.getInstance().register(this);
    }

    static class EventChromeClient extends WebChromeClient {
        final EventDetailActivity activity;

        EventChromeClient(EventDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (activity.progressBar.getProgress() < newProgress && newProgress > 60) {
                if (activity.handler.hasMessages(1)) {
                    activity.handler.removeMessages(1);
                }
                activity.progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (activity.pageUrl == null || activity.pageUrl.split("\\?")[0].endsWith("/site/app/gfact/index.html")) {
                activity.setNavigationTitle("活动详情");
            } else {
                activity.setNavigationTitle(title);
            }
        }
    }
}
