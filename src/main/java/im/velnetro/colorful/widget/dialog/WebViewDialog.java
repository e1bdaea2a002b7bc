/*
 * A dialog hosting a bridge WebView with JavaScript, DOM storage, zoom, multiple windows and file
 * access turned on, closed by its ivClose view and not by touches outside. Its chrome client swaps
 * fullscreen video in and out: onShowCustomView hides the WebView and shows the supplied view in
 * customViewContainer, and onHideCustomView reverses that and reports back through the stored
 * callback. loadUrl starts a load and posts a delayed task 500 ms later. release tears down the
 * WebView and must be the last call, since later loads are skipped.
 */
package im.velnetro.colorful.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.webview.DefaultJsHandler;
import im.velnetro.colorful.webview.MyBridegeWebView;

public class WebViewDialog extends Dialog implements View.OnClickListener
{
    private ViewGroup contentView;
    Context context;
    MyBridegeWebView webView;
    /** 全屏时视频加载view */
    FrameLayout customViewContainer;
    /** 视频view */
    View customView;
    /**
     * Callback from onShowCustomView, kept so the WebView can be told when the fullscreen view is
     * gone.
     */
    WebChromeClient.CustomViewCallback customViewCallback;

    public WebViewDialog(Activity context)
    {
        super(context, R.style.MyDialog);
        this.context = context;
        initView(context);
    }

    private void initView(Activity context)
    {
        contentView = (ViewGroup) View.inflate(context, R.layout.dialog_webview, null);
        customViewContainer = (FrameLayout) contentView.findViewById(R.id.customViewContainer);
        webView = (MyBridegeWebView) contentView.findViewById(R.id.webView);

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setDefaultHandler(new DefaultJsHandler());
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.removeAllViews();
        webView.invalidate();
        contentView.findViewById(R.id.ivClose).setOnClickListener(this);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
    }

    public void release()
    {
        if (contentView != null && webView != null)
        {
            // Empty HTML is loaded first to blank the page, then the view is detached from the
            // layout before stopping, clearing the drawing cache and destroying it.
            webView.loadData("", "text/html; charset=UTF-8", null);
            contentView.removeView(webView);
            contentView.removeAllViews();
            webView.stopLoading();
            webView.destroyDrawingCache();
            webView.destroy();
            // Both fields are nulled, so a second release does nothing and loadUrl skips loading.
            webView = null;
            contentView = null;
        }
    }

    private class MyWebChromeClient extends WebChromeClient
    {
        /**
         * Video loading view, inflated once on first request and reused after that.
         */
        private View mVideoProgressView;


        @Override
        public void onReceivedTitle(WebView view, String title)
        {
            super.onReceivedTitle(view, title);
        }

        @Override
        public View getVideoLoadingProgressView()
        {
            if (mVideoProgressView == null)
            {
                LayoutInflater inflater = LayoutInflater.from(context);
                mVideoProgressView = inflater.inflate(R.layout.video_progress, null);
            }
            return mVideoProgressView;
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback)
        {
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback)
        {

            // Only one fullscreen view at a time: if one is already shown, the new one is refused
            // at once by reporting it hidden.
            if (customView != null)
            {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            webView.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(view);
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView()
        {
            super.onHideCustomView();
            // Nothing to undo when no view is shown, for example when a hide arrives twice.
            if (customView == null)
                return;


            webView.setVisibility(View.VISIBLE);
            customViewContainer.setVisibility(View.GONE);

            // Hide the custom view.
            customView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            customViewContainer.removeView(customView);
            // The callback is told after removal, and customView is cleared last so the next
            // onShowCustomView is accepted.
            customViewCallback.onCustomViewHidden();
            customView = null;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType)
        {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg)
        {}

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
        {

            openFileChooser(uploadMsg);
        }
    }

    public void loadUrl(String url)
    {
        if (webView != null) webView.loadUrl(url);
        // new Handler() binds to the calling thread's looper, so loadUrl must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new WebViewRelayoutTask(this), 500);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ivClose:
                dismiss();
                break;
        }
    }
}
