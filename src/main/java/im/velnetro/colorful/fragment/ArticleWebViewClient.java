/*
 * Web view listener for ArticeInfoFragment. It turns three fixed in-app addresses into actions:
 * opening ReportActivity for the article, switching the fragment's tab, or opening HOFActivity.
 * Other web URLs load in the same view. It also drives the fragment's progress bar and error
 * layout: onReceivedError shows the error layout and clears enabled, and onPageFinished, while
 * enabled is set, hides that layout one second later through HideProgressRunnable.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import im.velnetro.colorful.activity.ReportActivity;
import im.velnetro.colorful.activity.runing.HOFActivity;
import im.velnetro.colorful.webview.WebViewListener;

class ArticleWebViewClient implements WebViewListener {

    final ArticeInfoFragment fragment;

    ArticleWebViewClient(ArticeInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url, boolean isWebUrl) {
        if ("http://_app.example/aid/12/".equals(url)) {
            Intent intent = new Intent(fragment.getActivity(), ReportActivity.class);
            intent.putExtra("aid", fragment.articleId);
            intent.putExtra("type", 0);
            fragment.startActivity(intent);
        } else if ("http://_app.example/aid/11/".equals(url)) {

            fragment.switchToTab();

        } else if ("http://_app.example/aid/18/".equals(url)) {
            Intent intent = new Intent(fragment.getActivity(), HOFActivity.class);
            fragment.startActivity(intent);
        } else if (isWebUrl) {
            view.loadUrl(url);
        }
        // Returns true in every case, so the web view never loads a URL on its own; a URL that is
        // neither a known address nor a web URL is dropped.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        fragment.resetProgress();
        fragment.errorPageLayout.setVisibility(View.VISIBLE);
        fragment.enabled = false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.resetProgress();
        if (fragment.enabled) {
            fragment.handler.postDelayed(new HideProgressRunnable(this), 1000);
        }
    }
}
