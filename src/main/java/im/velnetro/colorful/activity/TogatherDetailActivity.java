/*
 * Shows one activity's detail page in a bridged WebView and offers chat and sharing actions around
 * it. onCreate decodes the ActivityInfo passed as JSON in "obj", builds the page URL from its id
 * and the current role's interest, and loads it. It then registers the "createP2PTalk" and
 * "createGroupTalk" JavaScript handlers. MyWebChromeClient reports load progress to the progress
 * bar and picks the navigation title. onCreate queues message 1 on ProgressHandler, and
 * hideProgress, onDestroy and progress above 60 cancel it. Back and the left navigation button
 * step back through web history before closing, and the right button opens a share dialog for the
 * activity.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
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
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.webview.DefaultJsHandler;
import im.velnetro.colorful.webview.MyBridegeWebView;
import im.velnetro.colorful.widget.dialog.CardShareDialog;

import java.util.Random;

import org.json.JSONObject;

public class TogatherDetailActivity extends NavigationBarActivity {

    /**
     * Created in onCreate; the back handling, finish and the JavaScript handler registration all
     * use it.
     */
    MyBridegeWebView webView;
    String loadedUrl;
    String currentUrl;
    /**
     * While true, back always closes the screen instead of stepping back through web history.
     */
    boolean isFinishing;

    /**
     * Greeting texts; sendGreeting picks one at random, with indices 0 to 20 for these 21 entries.
     */
    private static final String[] greetings = {
            "大家好，我也报名参加这个活动，一起聊天吧", "大家好，希望通过这次活动能和大家成为好朋友",
            "各位好，很高兴能参加这次活动", "大家好，聊聊天吧",
            "我悄悄的来，不带起一圈涟漪", "有人在么，出来侃侃吧",
            "新人报道，求各路大神关照", "哎呦不错哦",
            "各位好", "我是新来的，请多多指教",
            "潜水的亲们出来透透气", "Hi，小伙伴们都在么？",
            "Nice to meet you", "天空一声巨响，老子闪亮登场",
            "朕驾到，还不快来接驾", "哈喽,我是刚刚进群的新人",
            "有人在吗？出来说话", "大家好，很高兴认识大家",
            "我来报道啦，冒个泡", "哈喽啊，饭已OK，出来米西米西吧",
            "大家好，我来也"
    };

    /**
     * Returns an index in [0, max) for an array of length max; max must be positive, since
     * Random.nextInt rejects zero or negative bounds.
     */
    private int randomIndex(int max) {
        int i = new Random().nextInt(max);
        if (i < 0) {
            i = 0;
        }
        if (i >= max) {
            i = max - 1;
        }
        return i;
    }

    /**
     * @param message    the conversation to open
     * @param greetMode  1: send a random greeting, otherwise none
     */
    final void sendGreeting(MessageConversation message, int greetMode) {
        // Opens ChatActivity with from=2, the conversation type and the whole conversation
        // serialized as JSON in "obj".
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", message.getType());
        intent.putExtra("obj", JsonUtils.toJson(message));
        // Only mode 1 adds "send_text_auto"; any other value opens the chat with no preset text.
        if (greetMode == 1) {
            intent.putExtra("send_text_auto", greetings[randomIndex(greetings.length)]);
        }
        startActivity(intent);
    }

    /** say whether the url is current url */
    boolean isSamePage(String url) {
        // remove all the parameters, just use the url root path
        return currentUrl != null && currentUrl.split("\\?")[0].equals(url.split("\\?")[0]);
    }

    /** the activity shown on this page */
    ActivityInfo activityInfo;
    private String url;
    ProgressHandler handler;
    ProgressBar progressBar;

    /** hide the progress bar */
    final void hideProgress() {
        // Resets the bar to 0 and drops any pending message 1, so a pending ProgressHandler
        // message can't act on the bar after it is hidden.
        progressBar.setProgress(0);
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void setupBridge() {
        webView.setActivity(this);
        webView.setContext((Context) this);
        // Both handlers are registered after setActivity and setContext, so they are in place once
        // the bridge knows its host activity.
        registerP2PTalkHandler();
        registerGroupTalkHandler();
    }

    private void goBackOrFinish() {
        // Steps back only when the WebView has history and isFinishing is false; otherwise the
        // activity closes.
        if (webView != null && webView.canGoBack() && !isFinishing) {
            webView.goBack();
            // Restores the activity's own title; onReceivedTitle may replace it once the previous
            // page reports its title.
            setNavigationTitle(activityInfo.getTitle());
        } else {
            finish();
        }
    }

    public void registerGroupTalkHandler() {
        webView.registerHandler("createGroupTalk", new TogetherChatJsHandler(this));
    }

    public void registerP2PTalkHandler() {
        webView.registerHandler("createP2PTalk", new UserProfileChatJsHandler(this));
    }

    @Override
    public void finish() {
        // Schedules DestroyWebViewRunnable 500 ms later, then lets the normal finish run at once.
        new Handler().postDelayed(new DestroyWebViewRunnable(this), 500);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);

        setNavigationRightIcon(R.drawable.title_more_selector);

        String json = getIntent().getStringExtra("obj");
        // Decodes the ActivityInfo; the title, id, poster and start time used by the rest of the
        // screen all come from it.
        activityInfo = (ActivityInfo) JsonUtils.fromJson(json, ActivityInfo.class);

        setNavigationTitle(activityInfo.getTitle());

        LogUtil.log("TogetherDetailActivity", activityInfo.getPoster());
        // For example, activity id 42 gives "...pid=act&aid=42&iid=<interest
        // id>&iname=<url-encoded interest name>", after BaseRequest.toWeb has handled the base
        // address.
        url = BaseRequest.toWeb("http://www.app-host.example/app/page?pid=act&aid=") + activityInfo.getId() +
                "&iid=" + ColorfulApplication.getCurrentRole().getInterestId() +
                "&iname=" + AppUtils.urlEncode(ColorfulApplication.getCurrentRole().getInterestName());

        progressBar = (ProgressBar) findViewById(R.id.progress);
        handler = new ProgressHandler(this);
        // Message 1 is due in 100 ms; progress above 60, hideProgress or onDestroy remove it if it
        // is still pending.
        handler.sendEmptyMessageDelayed(1, 100);

        progressBar.setVisibility(View.VISIBLE);

        webView = (MyBridegeWebView) findViewById(R.id.webView);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pop-up windows and multiple windows are allowed so that page scripts can open new
        // windows.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //设置运行JS可以弹出新的窗口
        webView.getSettings().setSupportMultipleWindows(true); //设置可以出现新的窗口
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebChromeClient(new MyWebChromeClient(this));

        webView.setListener(new TogetherWebViewClient(this));
        webView.setDefaultHandler(new DefaultJsHandler());
        webView.loadUrl(url);
        // Registers the page's chat handlers after loadUrl has been called.
        setupBridge();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a still-pending message 1 so the handler doesn't act on a destroyed screen.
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
        // Card type 10 is the share card for an activity, titled and illustrated with the
        // activity's title and poster.
        card.setCardType(10);
        card.setCardTitle(activityInfo.getTitle());
        card.setCardDescr("开始时间: " + TimeUtils.formatFullDate(activityInfo.getStartTime()));
        card.setCardImage(activityInfo.getPoster());
        JSONObject jsonObject = new JSONObject();
        // The click payload carries the activity id and raw start time; if put throws, the
        // exception is swallowed and whatever was added so far is still used.
        try {
            jsonObject.put("id", activityInfo.getId());
            jsonObject.put("startTime", activityInfo.getStartTime());
        } catch (Exception e) {
        }
        card.setCardClick(jsonObject.toString());
        CardShareDialog.getInstance().show(this, card);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the WeChat and Weibo share helpers are bound to this activity
        // before the share dialog is used.
        WeixinShareHelper.getInstance().init(this);
        WeiboShareHelper.getInstance().register(this);
    }

    class MyWebChromeClient extends WebChromeClient {

        final TogatherDetailActivity owner;

        public MyWebChromeClient(TogatherDetailActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // The bar only moves forward, and only after progress passes 60; for example 40 is
            // ignored while 75 sets the bar to 75 and cancels the pending message 1.
            if (owner.progressBar.getProgress() < newProgress) {
                if (newProgress > 60) {
                    owner.progressBar.setProgress(newProgress);

                    if (owner.handler.hasMessages(1)) {
                        owner.handler.removeMessages(1);
                    }
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Uses the activity's own title while loadedUrl is unset or points (ignoring its
            // query) at the activity index page; any other page shows the title it reports.
            if (owner.loadedUrl == null || owner.loadedUrl.split("\\?")[0].equals("http://www.app-host.example/site/app/act/index.html")) {
                owner.setNavigationTitle(owner.activityInfo.getTitle());
            } else {
                owner.setNavigationTitle(title);
            }
        }
    }

}
