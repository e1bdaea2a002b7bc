/*
 * Request listener for the club announcement writer that only logs when a request handle arrives;
 * the handle is not kept.
 */
package im.velnetro.colorful.activity;

import com.lidroid.xutils.http.HttpHandler;

import im.velnetro.colorful.imagecompress.RequestListener;
import im.velnetro.colorful.util.LogUtil;

class ClubAnnouncementImageListener implements RequestListener {

	@Override
	public void onRequest(HttpHandler request) {
		// The log tag is the activity's name, not this class's.
		LogUtil.log("WriteClubAnnouncementActivity", "onBitmapHuntSuccess");
	}
	
	ClubAnnouncementImageListener(WriteClubAnnouncementActivity activity) {
		this.activity=activity;
	}

	final WriteClubAnnouncementActivity activity;
}
