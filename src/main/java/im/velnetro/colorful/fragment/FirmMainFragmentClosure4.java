/*
 * Web client for FirmMainFragment that confirms every JavaScript alert at once and raises the app
 * cache quota when it is reached.
 */
package im.velnetro.colorful.fragment;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

class FirmMainFragmentClosure4 extends WebChromeClient {
	
	final FirmMainFragment fragment;

	FirmMainFragmentClosure4(FirmMainFragment fragment) {
		this.fragment = fragment;
	}
	
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
    	// The alert is confirmed before super runs, so the page never waits for user input.
    	result.confirm();
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }


    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        // The new quota is twice the required size: needing 5 MB gives a 10 MB quota.
        quotaUpdater.updateQuota(requiredStorage * 2);
    }
}
