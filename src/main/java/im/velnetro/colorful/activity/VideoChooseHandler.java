/*
 * Handler, bound to the looper of the thread that creates it, that redraws the video chooser's
 * list on any message once LoadVideosTask has filled the items.
 */
package im.velnetro.colorful.activity;

import android.os.Handler;
import android.os.Message;

class VideoChooseHandler extends Handler {

	VideoChooseHandler(VideoChooseActivity host) {
		super();
		activity=host;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.adapter.notifyDataSetChanged();
	}

	final VideoChooseActivity activity;
}
