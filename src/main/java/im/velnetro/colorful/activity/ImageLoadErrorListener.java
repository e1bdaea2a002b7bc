/*
 * Request listener for the web screen whose onRequest does nothing, so the request handle passed
 * in is dropped.
 */
package im.velnetro.colorful.activity;

import com.lidroid.xutils.http.HttpHandler;

import im.velnetro.colorful.imagecompress.RequestListener;

class ImageLoadErrorListener implements RequestListener {

	ImageLoadErrorListener(WebActivity host) {
		super();
		activity=host;
	}

	@Override
	public void onRequest(HttpHandler request) {
		
	}

	final WebActivity activity;
}
