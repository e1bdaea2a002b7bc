/*
 * Feeds WebView page events back into EventDetailActivity. The progress bar shows on each page
 * start and hides on finish or error. The loaded URL is recorded, and the back-handling flag and
 * the right navigation icon follow the current page.
 */
package im.velnetro.colorful.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.webview.WebViewListener;

class EventDetailWebViewClient implements WebViewListener {
    final EventDetailActivity activity;

    EventDetailWebViewClient(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.hideProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideProgress();
        LogUtil.d("EventDetailActivity", url);
        if (url != null) {
            // ignoreBack is recomputed on every finished page, so it reflects only the latest URL.
            if (activity.isSameUrl(url)) {
                activity.ignoreBack = true;
            } else {
                activity.ignoreBack = false;
            }

            // currentUrl keeps only the first finished URL, and later pages never overwrite it.
            if (activity.currentUrl == null) {
                activity.currentUrl = url;
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtil.d("url", url);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.pageUrl = url;

        // The right navigation icon is only shown on the index page (query string ignored)
        if (url != null && !"http://www.appsite.example/site/app/gfact/index.html".equals(url.split("\\?")[0])) {
            activity.setNavigationRightIconVisible(false);
        } else {
            // Also reached for a null URL, so the icon is shown then.
            activity.setNavigationRightIconVisible(true);
        }
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url, boolean redirect) {
        // Returns false for every URL, never asking to take over navigation.
        return false;
    }
}
