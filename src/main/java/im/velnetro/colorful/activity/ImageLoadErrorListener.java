package im.velnetro.colorful.activity;

import com.lidroid.xutils.c.c_2;

import im.velnetro.colorful.imagecompress.RequestListener;

class ImageLoadErrorListener implements RequestListener {

	ImageLoadErrorListener(WebActivity host) {
		super();
		activity=host;
	}

	@Override
	public void onRequest(c_2 request) {
		
	}

	final WebActivity activity;
}
