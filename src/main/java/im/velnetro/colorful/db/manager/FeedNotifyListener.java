/*
 * Callback receiving each feed notification passed to FeedNotifyManager.notifyListeners.
 */
package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.db.bean.FeedNotifyBean;

public interface FeedNotifyListener {
	
	void onFeedNotify(FeedNotifyBean feedNotify);
	
}
