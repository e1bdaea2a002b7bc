/*
 * Links FirmMainFragment's WebView events to its progress bar, error page and pageOk flag. It
 * sends link navigation either to a new WebActivity or back into the same WebView.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import im.velnetro.colorful.activity.WebActivity;
import im.velnetro.colorful.webview.WebViewListener;

class FirmWebViewListener implements WebViewListener {
    final FirmMainFragment owner;

    FirmWebViewListener(FirmMainFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // Each new page starts out marked good; an error later in the same load clears the flag.
        owner.pageOk = true;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        owner.progressBar.setVisibility(View.GONE);
        // The error page stays visible if onReceivedError cleared pageOk during this load.
        if (owner.pageOk) owner.errorPage.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url, boolean flag) {
        // 有点击结果时在新页面打开，否则在当前WebView加载
        WebView.HitTestResult hit = webView.getHitTestResult();
        // Both branches return true, so the WebView never handles the navigation itself. Any hit
        // type other than UNKNOWN_TYPE opens the address in WebActivity.
        if (hit != null && hit.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
            Intent intent = new Intent();
            intent.setClass(owner.host, WebActivity.class);
            intent.putExtra("url", url);
            owner.startActivity(intent);
        } else {
            webView.loadUrl(url);
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Clearing pageOk keeps onPageFinished from hiding the error page shown here.
        owner.showError();
        owner.pageOk = false;
    }
}
