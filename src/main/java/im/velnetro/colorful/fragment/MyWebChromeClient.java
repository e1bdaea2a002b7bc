/*
 * Drives an article fragment's screen from WebView callbacks: it swaps the web view for a
 * full-screen custom view container and back, moves the fragment's progress bar, and passes page
 * titles to the hosting activity. All UI state lives in fields of the fragment, not here. Showing
 * stores the view and its callback on the fragment, and hiding depends on them, so the two calls
 * must pair.
 */
package im.velnetro.colorful.fragment;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import im.velnetro.colorful.company.R;

class MyWebChromeClient extends WebChromeClient {
    private Bitmap mDefaultVideoPoster;
    private View mVideoProgressView;
    final ArticeInfoFragment fragment;

    MyWebChromeClient(ArticeInfoFragment articeinfofragment) {
        super();
        fragment = articeinfofragment;

    }

    @Override
    public View getVideoLoadingProgressView() {
        // Inflated only on the first call and then reused. The null parent means no layout params
        // come from a root.
        if (mVideoProgressView == null) {
            LayoutInflater li = LayoutInflater.from(fragment.getActivity());
            mVideoProgressView = li.inflate(R.layout.video_progress, null);
        }
        return mVideoProgressView;


    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        fragment.webView.setVisibility(View.VISIBLE);
        fragment.customViewContainer.setVisibility(View.GONE);
        // 显示标题栏
        if (!fragment.isNote)
            fragment.toolbarView.setVisibility(View.VISIBLE);
        // Hide the custom view.
        if (fragment.customView != null) {
            fragment.customView.setVisibility(View.GONE);
            // Runs only while a custom view is shown. The stored callback is told after the view
            // is detached, and the field is cleared so a later onShowCustomView is accepted again.
            fragment.customViewContainer.removeView(fragment.customView);
            fragment.customViewCallback.onCustomViewHidden();
            fragment.customView = null;
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Progress only moves forward, and values of 60 or less are left alone here. For example,
        // with the bar at 70 and newProgress 65 nothing happens; with the bar at 30 and
        // newProgress 80, any pending message 1 is dropped and the bar is set to 80.
        if (fragment.progressBar.getProgress() < newProgress && newProgress > 60) {
            if (fragment.handler.hasMessages(1))
                fragment.handler.removeMessages(1);

            fragment.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        fragment.articleTitle = title;
        fragment.activity.updateTitle(fragment.articleTitle);
    }


    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored and the call is handled like the two-argument form.
        onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view at a time: a second request is refused at once by telling its own
        // callback that the view is hidden.
        if (fragment.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        fragment.customView = view;
        fragment.webView.setVisibility(View.GONE);
        fragment.customViewContainer.setVisibility(View.VISIBLE);
        fragment.customViewContainer.addView(view);
        fragment.customViewCallback = callback;
        // 隐藏标题栏
        if (!fragment.isNote)
            fragment.toolbarView.setVisibility(View.GONE);

    }
}
