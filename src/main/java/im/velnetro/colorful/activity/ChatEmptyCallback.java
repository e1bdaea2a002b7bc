package im.velnetro.colorful.activity;

import com.lidroid.xutils.c.c_2;

import im.velnetro.colorful.imagecompress.RequestListener;

class ChatEmptyCallback implements RequestListener{

	final ChatActivity activity;
	
	ChatEmptyCallback(ChatActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRequest(c_2 request) {
		
	}

}
