/*
 * Shows one of three fixed info pages in a bridge web view, chosen by the "type" intent extra,
 * with the navigation title taken from the "title" extra. onCreate configures the web view, loads
 * the page, attaches a SettingWebViewClient and builds an error panel with a reload action. The
 * panel becomes visible at once when no network is reported. The fields webView, url, errorPage
 * and firstLoad are package-private, so helpers in this package, such as the client and the retry
 * listener, can reach them.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.webview.MyBridegeWebView;

public class SettingWebActivity extends NavigationBarActivity {
    private int type = 1;
    MyBridegeWebView webView;
    private String title = "";
    String url = "";
    LinearLayout errorPage;
    Handler handler = new Handler();
    boolean firstLoad = true;

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then returns
     * null; otherwise it returns whether that network is available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = manager.getActiveNetworkInfo();

        return info != null ? info.isAvailable() : false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_web);
        webView = (MyBridegeWebView) findViewById(R.id.setting_web);
        // A missing extra falls back to 1, the first page. Any value other than 1, 2 or 3 loads
        // nothing and leaves url empty.
        type = getIntent().getIntExtra("type", 1);
        title = getIntent().getStringExtra("title");
        setNavigationTitle(title);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setBuiltInZoomControls(false);
        switch (type) {
            case 1:
                // The app name is URL-encoded, so a name with spaces or non-ASCII characters still
                // forms a valid query value.
                url = "http://www.app.example/info/forbid.html?appname=" + AppUtils.urlEncode(getString(R.string.app_name));
                webView.loadUrl(url);
                break;

            case 2:
                url = "http://www.app.example/info/helper.html?appname=" + AppUtils.urlEncode(getString(R.string.app_name));
                webView.loadUrl(url);
                break;
            case 3:
                url = "http://www.app.example/info/UserAgreement.html?appname=" + AppUtils.urlEncode(getString(R.string.app_name));
                webView.loadUrl(url);

                break;
        }
        webView.setListener(new SettingWebViewClient(this));

        errorPage = (LinearLayout) findViewById(R.id.error_page);
        errorPage.addView(EmptyViewUtils.createEmptyViewWithAction(mLayoutInflater, R.drawable.re_load, " 网络异常或加载失败，请重试", new WebRetryClickListener(this), "重新加载"));
        // Progress is shown on every open, even when the error panel is made visible just below.
        showProgress();
        if (!isNetworkAvailable()) {
            errorPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
