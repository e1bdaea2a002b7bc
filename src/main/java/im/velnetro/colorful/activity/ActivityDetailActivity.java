/*
 * Shows an activity's detail page in a bridged WebView and lets web code start chats through
 * registered JS handlers. onCreate reads the activity from the "obj" extra and builds the page URL
 * from it and the current role's interest. A fake progress bar starts there, driven by
 * DetailProgressHandler message 1 until the page itself reports more than 60%. Back and the left
 * navigation button walk the WebView history before closing. The right button shares the activity
 * as a card. startChat opens ChatActivity, optionally with a random greeting to send.
 */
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
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.webview.DefaultJsHandler;
import im.velnetro.colorful.webview.MyBridegeWebView;
import im.velnetro.colorful.widget.dialog.CardShareDialog;

import java.util.Random;

import org.json.JSONObject;

public class ActivityDetailActivity extends NavigationBarActivity {
    /**
     * Greeting pool with 21 entries; startChat picks one at random when asked to auto-send text.
     */
    private static final String[] greetingMessages = new String[]{"大家好，我也报名参加这个活动，一起聊天吧", "大家好，希望通过这次活动能和大家成为好朋友", "各位好，很高兴能参加这次活动", "大家好，聊聊天吧", "我悄悄的来，不带起一圈涟漪", "有人在么，出来侃侃吧", "新人报道，求各路大神关照", "哎呦不错哦", "各位好", "我是新来的，请多多指教", "潜水的亲们出来透透气", "Hi，小伙伴们都在么？", "Nice to meet you", "天空一声巨响，老子闪亮登场", "朕驾到，还不快来接驾", "哈喽,我是刚刚进群的新人", "有人在吗？出来说话", "大家好，很高兴认识大家", "我来报道啦，冒个泡", "哈喽啊，饭已OK，出来米西米西吧", "大家好，我来也"};
    ProgressBar progressBar;
    /**
     * Posts message 1 to advance the bar; each path that hides the bar or closes the screen
     * removes that message first.
     */
    DetailProgressHandler progressHandler;
    MyBridegeWebView webView;
    private String detailUrl;
    ActivityInfo activityInfo;
    String pageUrl;
    String loadedUrl;
    /**
     * When true, back closes the screen even if the WebView has history.
     */
    boolean backDisabled;

    private int randomIndex(int length) {
        // nextInt(length) already returns 0 to length-1; with the 21 greetings the index falls
        // between 0 and 20. A length of zero or less throws IllegalArgumentException.
        int index = new Random().nextInt(length);
        if (index < 0) {
            index = 0;
        }
        if (index >= length) {
            index = length - 1;
        }
        return index;
    }

    final void startChat(MessageConversation conversation, int sendText) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", conversation.getType());
        intent.putExtra("obj", JsonUtils.toJson(conversation));
        // Only sendText 1 adds an auto-send greeting; any other value opens the chat with no
        // preset text.
        if (sendText == 1) {
            intent.putExtra("send_text_auto", greetingMessages[randomIndex(greetingMessages.length)]);
        }
        startActivity(intent);
    }

    // compares the URLs without their query strings
    boolean isSameUrl(String url) {
        // "a/b?x=1" and "a/b?y=2" both reduce to "a/b" and match. With no page loaded yet,
        // loadedUrl is null and the result is false.
        if (loadedUrl != null && loadedUrl.split("\\?")[0].equals(url.split("\\?")[0])) {
            return true;
        }
        return false;
    }

    final void hideProgress() {
        // Resetting to 0 lets onProgressChanged's greater-than test accept progress from the next
        // load.
        progressBar.setProgress(0);
        if (progressHandler.hasMessages(1)) {
            progressHandler.removeMessages(1);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void registerJsHandlers() {
        webView.setActivity(this);
        webView.setContext(this);
        registerP2PTalkHandler();
        registerGroupTalkHandler();
    }

    private void handleBack() {
        // Closes the screen if there is no WebView, no page to go back to, or back is disabled;
        // otherwise it steps back one page.
        if (webView == null || !webView.canGoBack() || backDisabled) {
            finish();
            return;
        }
        webView.goBack();
        // The title is reset because the page title from onReceivedTitle may belong to the page
        // just left.
        setNavigationTitle("活动详情");

    }

    public void registerGroupTalkHandler() {
        webView.registerHandler("createGroupTalk", new SayHiBridgeHandler(this));
    }

    public void registerP2PTalkHandler() {
        webView.registerHandler("createP2PTalk", new ActivityDetailJsHandler(this));
    }

    public void finish() {
        // The cleanup runnable is posted 500 ms ahead on a new Handler, so it runs after finish
        // has started closing the screen.
        new Handler().postDelayed(new ActivityDetailCleanupRunnable(this), 500);
        super.finish();

    }

    public void onBackPressed() {
        handleBack();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);
        setNavigationRightIcon(R.drawable.title_more_selector);
        setNavigationTitle("活动详情");

        this.activityInfo = (ActivityInfo) JsonUtils.fromJson(getIntent().getStringExtra("obj"), ActivityInfo.class);
        LogUtil.info("ActivityDetailActivity", this.activityInfo.getPoster());
        // The interest name is URL-encoded because it is user text placed in a query parameter;
        // the id and interest id are appended as is.
        this.detailUrl = BaseRequest.toWeb("https://www.activity-site.example/app/page?pid=act&aid=") + this.activityInfo.getId() + "&iid=" + ColorfulApplication.getCurrentRole().getInterestId() + "&iname=" + AppUtils.urlEncode(ColorfulApplication.getCurrentRole().getInterestName());
        this.progressBar = (ProgressBar) findViewById(R.id.progress);

        progressHandler = new DetailProgressHandler(this);

        // Message 1 starts after 100 ms, so the bar moves before the page reports any progress.
        progressHandler.sendEmptyMessageDelayed(1, 100);
        progressBar.setVisibility(View.VISIBLE);

        this.webView = (MyBridegeWebView) findViewById(R.id.webView);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true);
        // The chrome client updates the progress bar and the title from the page.
        webView.setWebChromeClient(new MyWebChromeClient(this));
        webView.setListener(new ActivityDetailWebListener(this));
        webView.setDefaultHandler(new DefaultJsHandler());
        webView.loadUrl(this.detailUrl);
        // Handlers are registered after loadUrl, so createP2PTalk and createGroupTalk exist only
        // once this line runs.
        registerJsHandlers();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending progress message so the handler does not touch the bar after the
        // screen is destroyed.
        if (progressHandler.hasMessages(1)) {
            progressHandler.removeMessages(1);
        }
    }

    public void onNavigationLeftClick() {
        handleBack();
    }

    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        CommonCard card = new CommonCard();
        // Card type 4 marks the shared card as an activity card; the click payload below carries
        // the id and start time needed to open it again.
        card.setCardType(4);
        card.setCardTitle(this.activityInfo.getTitle());
        card.setCardDescr("开始时间: " + TimeUtils.formatFullDate(this.activityInfo.getStartTime().longValue()));
        card.setCardImage(this.activityInfo.getPoster());
        JSONObject cardClick = new JSONObject();
        try {
            cardClick.put("id", this.activityInfo.getId());
            // A JSON error is swallowed, so the payload may hold only the fields put before it.
            cardClick.put("startTime", this.activityInfo.getStartTime());
        } catch (Exception e) {
        }
        card.setCardClick(cardClick.toString());
        CardShareDialog.getInstance().show(this, card);
    }

    protected void onResume() {
        super.onResume();
        // Share helpers are set up again on every resume so sharing from the card dialog uses this
        // activity.
        WeixinShareHelper.getInstance().init(this);
        WeiboShareHelper.getInstance().register(this);
    }

    static class MyWebChromeClient extends WebChromeClient {
        final ActivityDetailActivity activity;

        MyWebChromeClient(ActivityDetailActivity activityDetailActivity) {
            this.activity = activityDetailActivity;
        }

        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Progress only moves forward and only above 60. With the bar at 40, a report of 50 is
            // ignored and 75 sets it. At that point the pending message is dropped and the page's
            // own value takes over.
            if (this.activity.progressBar.getProgress() < newProgress && newProgress > 60) {
                if (this.activity.progressHandler.hasMessages(1)) {
                    this.activity.progressHandler.removeMessages(1);
                }
                this.activity.progressBar.setProgress(newProgress);
            }
        }

        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // With pageUrl null or pointing at the activity index page (query ignored), the fixed
            // title is kept. Any other page shows its own title.
            if (this.activity.pageUrl == null || this.activity.pageUrl.split("\\?")[0].equals("https://www.activity-site.example/site/app/act/index.html")) {
                this.activity.setNavigationTitle("活动详情");
            } else {
                this.activity.setNavigationTitle(title);
            }
        }
    }
}
