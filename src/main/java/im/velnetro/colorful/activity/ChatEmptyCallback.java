/*
 * RequestListener for ChatActivity whose onRequest does nothing, so the HttpHandler passed to it
 * is discarded.
 */
package im.velnetro.colorful.activity;

import com.lidroid.xutils.http.HttpHandler;

import im.velnetro.colorful.imagecompress.RequestListener;

class ChatEmptyCallback implements RequestListener{

	final ChatActivity activity;
	
	ChatEmptyCallback(ChatActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRequest(HttpHandler request) {
		
	}

}
