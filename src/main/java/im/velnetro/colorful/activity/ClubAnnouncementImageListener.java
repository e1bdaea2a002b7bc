package im.velnetro.colorful.activity;

import com.lidroid.xutils.c.c_2;

import im.velnetro.colorful.imagecompress.RequestListener;
import im.velnetro.colorful.util.LogUtil;

class ClubAnnouncementImageListener implements RequestListener {

	@Override
	public void onRequest(c_2 request) {
		LogUtil.log("WriteClubAnnouncementActivity", "onBitmapHuntSuccess");
	}
	
	ClubAnnouncementImageListener(WriteClubAnnouncementActivity activity) {
		this.activity=activity;
	}

	final WriteClubAnnouncementActivity activity;
}
