/*
 * Acts as WebActivity's chrome client and swaps the WebView for a full-screen custom view, such as
 * HTML5 video, and back. It shares the activity's customView, customViewContainer and
 * customViewCallback fields, where a non-null customView means a custom view is showing. It also
 * supplies a lazily inflated video loading view and pushes each received page title to the
 * activity's title and navigation bar.
 */
package im.velnetro.colorful.activity;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import im.velnetro.colorful.company.R;

class MyWebChromeClient extends WebChromeClient {
		private View mVideoProgressView;

		private final WebActivity activity;

		MyWebChromeClient(WebActivity activity) {
			this.activity = activity;
		}

		@Override
		public View getVideoLoadingProgressView() {
			// Inflated once on first request and reused afterwards.
			if (mVideoProgressView == null) {
				LayoutInflater inflater = activity.mLayoutInflater;
				mVideoProgressView = inflater.inflate(R.layout.video_progress, null);
			}
			return mVideoProgressView;
		}

		@Override
		public void onShowCustomView(View view, int requestedOrientation,
									 CustomViewCallback callback) {
			// The requested orientation is ignored; showing goes through the two-argument
			// overload.
			onShowCustomView(view, callback);
		}

		@Override
		public void onHideCustomView() {
			super.onHideCustomView();
			// Nothing to hide when no custom view is showing; this also makes repeated hide calls
			// harmless.
			if (activity.customView == null)
				return;
			
			activity.mWebView.setVisibility(View.VISIBLE);
		    activity.customViewContainer.setVisibility(View.GONE);
	        activity.customView.setVisibility(View.GONE);
	        activity.customViewContainer.removeView(activity.customView);
	        activity.customViewCallback.onCustomViewHidden();
	        // Clearing the field lets the next onShowCustomView accept a new view.
	        activity.customView = null;
		}

		public void openFileChooser(ValueCallback<Uri> uploadFile) {

		}

		public void openFileChooser(ValueCallback<Uri> uploadFile,
									String acceptType) {
			openFileChooser(uploadFile);
		}

		public void openFileChooser(ValueCallback<Uri> uploadFile,
									String acceptType, String capture) {
			openFileChooser(uploadFile);
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {

			// Only one custom view is allowed at a time; a second request is dismissed at once
			// through its own callback.
			if (activity.customView != null) {
				callback.onCustomViewHidden();
			}else{
				activity.customView = view;
				activity.mWebView.setVisibility(View.GONE);
				activity.customViewContainer.setVisibility(View.VISIBLE);
				activity.customViewContainer.addView(view);
				activity.customViewCallback = callback;
			}
		}
		
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// Kept so the share dialog opened from the right navigation icon can use the current
			// page title.
			activity.pageTitle = title;
			activity.setNavigationTitle(title);
		}
	}
