/*
 * Relays WebView page events into ActivityDetailActivity state. A page start shows the progress
 * bar, records the URL and sets the navigation right icon, while a finish or an error hides
 * progress. On finish, backDisabled follows isSameUrl, and loadedUrl is set once, from the first
 * finished non-null URL.
 */
package im.velnetro.colorful.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.webview.WebViewListener;

class ActivityDetailWebListener implements WebViewListener {
    final ActivityDetailActivity activity;

    ActivityDetailWebListener(ActivityDetailActivity act) {
        this.activity = act;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.activity.hideProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LogUtil.log("ActivityDetailActivity", url);
        this.activity.hideProgress();
        if (url == null)
            return;
        if (this.activity.isSameUrl(url)) {
            this.activity.backDisabled = true;
        } else {
            this.activity.backDisabled = false;
        }
        if (this.activity.loadedUrl == null)
            this.activity.loadedUrl = url;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.pageUrl = url;
        // The query string is cut at the first '?' before comparing, so the icon shows for that
        // page with any parameters; a null URL also shows it.
        if (url != null && !"http://www.app.example/site/app/act/index.html".equals(url.split("\\?")[0])) {
            this.activity.setNavigationRightIconVisible(false);
        } else {
            this.activity.setNavigationRightIconVisible(true);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url, boolean shouldOverride) {

        return false;
    }
}
