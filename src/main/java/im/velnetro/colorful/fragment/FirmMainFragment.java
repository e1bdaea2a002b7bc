/*
 * Shows a web page whose address comes from the "url" key of the article's JSON field p, plus a
 * comment notification bar. An error page with a retry action appears when the address is missing,
 * cannot be parsed or fails to load. onViewCreated finds the views, sets up the WebView, builds
 * the error page and starts the first load; FirmWebViewListener and ReloadClickListener then drive
 * the progress bar, the error page and the pageOk flag. On stop, or when the loading state turns
 * false, reloadPage sets pendingLoad, and the next onResume or onBundleReady loads url again or
 * shows the error page.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.db.manager.ArticleCommentNotifyManager;
import im.velnetro.colorful.receiver.NetworkDetectorReceiver;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.webview.CustomWebView2;

import org.json.JSONException;
import org.json.JSONObject;

public class FirmMainFragment extends AbstractCommentListFragment {

    CustomWebView2 webView;
    /**
     * Cleared by FirmWebViewListener on a load error and set again when a page starts or the retry
     * button is used; onPageFinished hides the error page only while it is true.
     */
    boolean pageOk = true;
    /**
     * Taken from the article JSON in onViewCreated; when it is empty, the pending-load paths show
     * the error page and the retry button does nothing.
     */
    String url = "";

    /******** 评论提醒消息 *********/
    public View commentNotifyView;
    TextView commentCountText;
    private ImageView commentIcon;

    /**
     * 页面加载显示栏
     */
    ProgressBar progressBar;
    LinearLayout errorPage;
    /**
     * Bound to the looper of the thread that creates the fragment; CommentNotifyRunnable2 is
     * posted here, so the view updates run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Swaps the progress bar for the error page; both views are found in onViewCreated, so this
     * must not run before then.
     */
    final void showError() {
        progressBar.setVisibility(View.GONE);
        errorPage.setVisibility(View.VISIBLE);
    }

    /**
     * Must run after webView is found. The cache mode is chosen once, from the network state at
     * this call, and is not updated later.
     */
    public void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 开启DOM存储功能
        webView.getSettings().setDomStorageEnabled(true);
        // 开启database存储功能
        webView.getSettings().setDatabaseEnabled(true);
        // 设置database存储路径
        String cacheDirPath = getActivity().getFilesDir().getAbsolutePath() + "/webcache";
        webView.getSettings().setDatabasePath(cacheDirPath);
        webView.getSettings().setAppCachePath(cacheDirPath);
        // 打开APP Cache
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccess(true);

        webView.setListener(new FirmWebViewListener(this));

        webView.setWebChromeClient(chromeClient);

        if (NetworkDetectorReceiver.isNetworkAvailable()) { // 有网络时优先使用缓存
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {// 无网络时只从缓存加载
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onLocationChanged(double latitude, double longitude) {

    }

    private WebChromeClient chromeClient = new FirmMainFragmentClosure4(this);

    /**
     * 标记：页面需要重新加载
     */
    private boolean pendingLoad = false;

    @Override
    public void onBundleReady(Bundle bundleReady) {
        super.onBundleReady(bundleReady);
        // Runs only when reloadPage set the flag; clearing the flag first means each marked reload
        // is handled here once.
        if (pendingLoad) {
            pendingLoad = false;
            if (TextUtils.isEmpty(url)) {
                showError();
            } else {
                webView.loadUrl(url);
            }
        }
    }


    @Override
    public void onCommentNotifyChanged(final ArticleCommentNotify notify) {
        // The unread count is computed for the current role now; the view changes are posted to
        // the handler instead of being made here.
        final long timestamp = ArticleCommentNotifyManager.getUnreadCount2(ColorfulApplication.getCurrentRole().getId());
        handler.post(new CommentNotifyRunnable2(this, timestamp, notify));
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        super.onLoadingChanged(isLoading);
        // 为true时暂停WebView，否则重新加载页面
        if (isLoading) {
            // The false branch only marks the page through reloadPage; the actual load waits for
            // onBundleReady or onResume.
            webView.onPause();
        } else {
            reloadPage();
        }
    }

    public void reloadPage() {
        // 标记待重新加载，并清空当前页面
        pendingLoad = true;
        webView.loadUrl("");

    }

    public void loadHeadImage(String imagUrl) {
        // Asks for the avatar at 27 by 27 dp through AppUtils.appendImageSizeDp, then center-crops
        // it and masks it to a circle using Glide's shared bitmap pool; commentIcon must already
        // be found.
        Glide.with(getActivity()).load(AppUtils.appendImageSizeDp(imagUrl, 27.0F, 27.0F)).placeholder(R.drawable.default_circle_head_image_small).centerCrop().bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get((Context) getActivity()).getBitmapPool())}).into(commentIcon);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is attached here because commentNotifyView was found in onViewCreated,
        // which runs before this callback.
        commentNotifyView.setOnClickListener(new ReplyClickListener2(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the inherited inflater field and no parent, so layout parameters from the
        // container are not applied to the root.
        return this.inflater.inflate(R.layout.fragment_firmmain, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is stopped, emptied of child views and destroyed before the reference is
        // dropped, so its resources are released with the fragment.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // 恢复WebView，有待加载标记时重新加载页面
        webView.onResume();
        // Unlike onBundleReady, this path leaves pendingLoad set after loading, so a later
        // onBundleReady loads the page again.
        if (pendingLoad) {
            if (TextUtils.isEmpty(url)) {
                showError();
            } else {
                webView.loadUrl(url);
            }
        }

        super.onResume();
    }

    @Override
    public void onStop() {
        // Marks the page for reload on every stop, so coming back through onResume loads url
        // afresh.
        reloadPage();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (CustomWebView2) view.findViewById(R.id.webView);
        commentNotifyView = view.findViewById(R.id.llCommentNofity);
        commentCountText = (TextView) view.findViewById(R.id.article_msg_count_tv);
        commentIcon = (ImageView) view.findViewById(R.id.article_msg_icon);
        // progressBar and errorPage are looked up through getView(), which at this point returns
        // the view just created.
        progressBar = (ProgressBar) getView().findViewById(R.id.progress);
        // Only the first page loads stored comment notifications; any notification already held is
        // then applied through onCommentNotifyChanged.
        if (pageIndex == 0) {
            loadCommentNotify();
        }
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(false);


        if (commentNotify != null) {
            onCommentNotifyChanged(commentNotify);
        }

        errorPage = (LinearLayout) this.getView().findViewById(R.id.error_page);
        // The error page gets a retry action wired to ReloadClickListener, which reloads url only
        // when it is not empty.
        errorPage.addView(EmptyViewUtils.createEmptyViewWithAction(inflater, R.drawable.re_load, "加载失败，请重新加载", new ReloadClickListener(this), "重新加载"));

        // The fragment starts with no pending reload; initWebView adds the cache, listener and
        // chrome client settings before the first load.
        pendingLoad = false;
        initWebView();
        // A p value without a "url" key makes getString throw a JSONException, which the catch
        // turns into the error page; an empty url shows it as well.
        if (article != null && article.getP() != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(article.getP());
                url = jsonObject.getString("url");
                if (!TextUtils.isEmpty(url))
                    webView.loadUrl(url);
                else showError();
            } catch (JSONException e) {
                e.printStackTrace();
                showError();
            }
        } else
            showError();

    }


}
