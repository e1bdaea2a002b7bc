package im.velnetro.colorful.activity;

/**
 * 网页里触发的下载交给浏览器处理（同 js 的 download）
 */
class DownloadListener implements android.webkit.DownloadListener {

	DownloadListener(WebActivity host) {
		super();
		activity = host;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		activity.openInBrowser(url);
	}

	final WebActivity activity;
}
