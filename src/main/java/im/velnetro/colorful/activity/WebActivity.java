/*
 * Shows a page from the "url" extra in a JavaScript bridge WebView and serves native features to
 * the page. onCreate configures the WebView, attaches MyWebChromeClient for full-screen views and
 * registers bridge handlers for download, chooseImages, uploadImage and shareUrl. Pending page
 * callbacks are held in the JsCallback fields and answered with JSON later. Image picks are
 * answered from onActivityResult, and Weibo share results from onResponse via onNewIntent. Back
 * presses and the left navigation button step back through web history before finishing.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.velnetro.metallica.utils.StringUtils;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.imagecompress.ImageUploader;
import im.velnetro.colorful.callback.ActionListener;
import im.velnetro.colorful.share.WeiboShareHelper;
import im.velnetro.colorful.share.WeixinShareHelper;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.webview.DefaultJsHandler;
import im.velnetro.colorful.webview.JsCallback;
import im.velnetro.colorful.webview.MyBridegeWebView;
import im.velnetro.colorful.widget.dialog.ArticleShareDialog;
import im.velnetro.colorful.wxapi.WXEntryActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * web页
 * @ClassName: WebActivity
 */
public class WebActivity extends NavigationBarActivity implements IWeiboHandler.Response {
	/**
	 * Shared with MyWebChromeClient: non-null exactly while a full-screen custom view is shown in
	 * customViewContainer.
	 */
	View customView;
	FrameLayout customViewContainer;
	WebChromeClient.CustomViewCallback customViewCallback;
	MyBridegeWebView mWebView;
	private String url;
	private MyWebChromeClient mWebChromeClient;
	WeiboShareHelper weiboHelper;
	/**
	 * Pending page callbacks: chooseImageCallback is answered from onActivityResult, shareCallback
	 * from onResponse, and uploadImageCallback from sendUploadResult.
	 */
	JsCallback uploadImageCallback;
	JsCallback chooseImageCallback;
	JsCallback shareCallback;
	String pageTitle;

	/**
	 * Registered with WXEntryActivity in onCreate and unregistered in onDestroy, so the listener
	 * lives only as long as this activity.
	 */
	private ActionListener wxListener = new WebJsCallback(this);

	private void registerJsHandlers(){
		mWebView.bindActivity(this);
		mWebView.registerHandler("download", new OpenUrlBridgeHandler(this));
		mWebView.registerHandler("chooseImages", new MaxImagesBridgeHandler(this));
		mWebView.registerHandler("uploadImage", new UploadImageBridgeHandler(this));
		mWebView.registerHandler("shareUrl", new ShareBridgeHandler(this));
	}

	/**
	 * Request code 100 picks a single image and 101 picks up to maxImages; onActivityResult builds
	 * its reply from these same codes.
	 */
	void pickImages(int maxImages){
		if(maxImages == 1){
			AppUtils.pickImage(this, 100);
		}else{
			AppUtils.pickMultipleImages(this, maxImages, 101);
		}
	}

	void downloadFile(int maxImages, String url){
		ImageUploader.upload(url, new ImageLoadErrorListener(this), new CloudUploadCallback(this,url,maxImages), 0, 2, 0, null);
	}

	/**
	 * Reports progress to the page. For example, total 2048 and loaded 512 sends
	 * {"total":2048,"received":512} to vc.showProgressTips.
	 */
	void showDownloadProgress(long totalSize, long loadedSize){
		JSONObject progress = new JSONObject();
		try{
			progress.put("total", totalSize);
			progress.put("received", loadedSize);
		}catch (JSONException e){
			e.printStackTrace();
		}
		mWebView.callHandler("vc.showProgressTips", progress.toString(), new EmptyJsCallback(this));
	}

	/**
	 * Replies {"ret":0}; a null callback is skipped, so no reply is sent.
	 */
	void respondSuccess(JsCallback jsCallback) {
		JSONObject successResponse = new JSONObject();
		try{
			successResponse.put("ret", 0);
		}catch (JSONException e){
			e.printStackTrace();
		}

		if(null != jsCallback){
			jsCallback.onCallBack(successResponse.toString());
		}
	}

	void openInBrowser(String url){
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(browserIntent);
	}

	/**
	 * Replies {"success":0,"picUrl":""} to the pending upload callback.
	 */
	final void sendUploadResult() {
		JSONObject response = new JSONObject();
		try {
			response.put("success", 0);
			response.put("picUrl", "");
		}catch (JSONException e){
			e.printStackTrace();
		}
		uploadImageCallback.onCallBack(response.toString());
	}

	/** 点击后退时使用, 如果是在网页上点击后退, 则返回上一页; 否则finish **/
	private void goBackOrFinish() {
		if(mWebView.canGoBack()) {
			mWebView.goBack();
		}else {
			finish();
		}
	}

	@Override
	public void onResponse(BaseResponse response) {
		if(null != response){
			// Only errCode 0 reaches the page as a success; any other code sends no reply.
			switch (response.errCode){
				case 0 :
					respondSuccess(shareCallback);
					break;
			}
		}
	}

	@Override
	public void finish() {
        // ClearWebViewTask is scheduled 500 ms later on the calling thread's looper, after finish
        // has already been requested.
        new Handler().postDelayed(new ClearWebViewTask(this), 500);
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick for code 100 or 101 still answers the page, with success 0 and an empty
		// localIds array.
		if(resultCode != Activity.RESULT_OK){
			if(requestCode == 100 || requestCode == 101){
				JSONObject noChoice = new JSONObject();
				try {
					noChoice.put("success", 0);
					noChoice.put("localIds", new JSONArray());
				}catch (JSONException e){
					e.printStackTrace();
				}
				chooseImageCallback.onCallBack(noChoice.toString());
			}
		}else{
			if(requestCode == 100){
				if(null != chooseImageCallback){
					// A single path is wrapped as a one-element array, giving
					// {"success":1,"localIds":["<path>"]}.
					String imagePath = data.getStringExtra("extra_single_image_path");
					JSONObject extraInfo = new JSONObject();
					try{
						extraInfo.put("success", 1);
						JSONArray localIds = new JSONArray();
						localIds.put(imagePath);
						extraInfo.put("localIds", localIds);
					}catch (JSONException e){
						e.printStackTrace();
					}
					chooseImageCallback.onCallBack(extraInfo.toString());
				}
			}else if(requestCode == 101){
				// Each returned path becomes one localIds entry; two picked images give a
				// two-element array with success 1.
				String[] multipleImagePaths = data.getStringArrayExtra("extra_multiple_images_path");
				JSONObject extraInfo = new JSONObject();
				try{
					extraInfo.put("success", 1);
					JSONArray localIds = new JSONArray();
					for(String imagePath : multipleImagePaths){
						localIds.put(imagePath);
					}
					extraInfo.put("localIds", localIds);
				}catch (JSONException e){
					e.printStackTrace();
				}
				chooseImageCallback.onCallBack(extraInfo.toString());
			}
		}

	}

	@Override
	public void onBackPressed() {
		goBackOrFinish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);

		WXEntryActivity.registerListener(wxListener);
		weiboHelper = WeiboShareHelper.getInstance();

		url = getIntent().getStringExtra("url");

		// A Weibo SDK request that carries no url finishes at once and returns before any view or
		// WebView setup.
		if (!StringUtils.isEmpty(getIntent().getAction())) {
			if("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY".equals(getIntent().getAction()) && StringUtils.isEmpty(url)) {
				finish();
				return;
			}
		}

		mWebChromeClient = new MyWebChromeClient(this);

		customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);

		mWebView = (MyBridegeWebView) findViewById(R.id.webView);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setAllowFileAccess(true);
		mWebView.setDefaultHandler(new DefaultJsHandler());
		mWebView.setListener(new WebViewClientListener(this));
		mWebView.setWebChromeClient(mWebChromeClient);
		mWebView.setDownloadListener(new DownloadListener(this));
		// The page load starts before the url emptiness check; the right "more" icon appears only
		// for a non-empty url.
		mWebView.loadUrl(url);

		if(!TextUtils.isEmpty(url)){
			setNavigationRightIcon(R.drawable.title_more_selector);
		}

        // RefreshWebViewTask runs 500 ms after creation on this thread's looper.
        new Handler().postDelayed(new RefreshWebViewTask(this), 500);
		// The bridge handlers are registered after loadUrl has been called.
		registerJsHandlers();
	}

	@Override
	protected void onDestroy(){
		WXEntryActivity.unregisterListener(wxListener);
		super.onDestroy();
	}

	@Override
	public void onNavigationLeftClick() {
		goBackOrFinish();
	}

	@Override
	public void onNavigationRightClick(){
		super.onNavigationRightClick();
		ArticleShareDialog.getInstance().show(this.url, this.pageTitle, this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Passes a returning Weibo share intent to the SDK, which reports back through onResponse.
		WeiboShareHelper.getInstance().getShareApi().handleWeiboResponse(intent, WebActivity.this);
	}

	@Override
	protected void onPause(){
		super.onPause();
	}

	@Override
	protected void onResume(){
		super.onResume();
		// Both share helpers are set up again with this activity on every resume.
		WeixinShareHelper.getInstance().init(this);
		WeiboShareHelper.getInstance().register(this);
	}

	@Override
	protected void onStop(){
		super.onStop();
	}
}
