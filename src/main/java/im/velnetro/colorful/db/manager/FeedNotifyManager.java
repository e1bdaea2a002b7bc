/*
 * Keeps a single process-wide instance that stores feed notifications per role in a local table
 * and passes each notification on to registered listeners. Queries return a role's rows ordered by
 * rid descending, either the newest page or older pages below a given rid. Other calls count,
 * fetch or mark unread rows, where a stored Unread value of 0 means unread and 1 means read.
 * Saving inserts a notification unless it duplicates an existing type 4 row, and database errors
 * are caught inside each method, which then returns null, 0 or false, or does nothing.
 */
package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.FeedNotifyBean;
import im.velnetro.colorful.db.dao.FeedNotifyBeanDao;
import im.velnetro.colorful.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedNotifyManager {

	/**
	 * Created lazily by the first addListener call, so until then notifyListeners and
	 * removeListener do nothing.
	 */
	private List<FeedNotifyListener> listeners;
	private static FeedNotifyManager instance;
	
	private FeedNotifyManager(){		
	}
	
	/**
	 * Synchronized so that two threads calling at the same time cannot each create an instance;
	 * the listener methods themselves are not synchronized.
	 */
	public static synchronized FeedNotifyManager getInstance(){
		if(instance == null){
			instance = new FeedNotifyManager();
		}
		return instance;
	}
	
	public void addListener(FeedNotifyListener listener){
		if(listeners != null){
			// A listener already present, compared by equals, is not added twice, so it receives
			// each notification once.
			if(!listeners.contains(listener)){
				listeners.add(listener);
			}
		}
		else{
			listeners = new ArrayList<FeedNotifyListener>();
			listeners.add(listener);
		}
	}
	
	public void removeListener(FeedNotifyListener listener){
		if(listeners != null && listeners.contains(listener)){
			listeners.remove(listener);
		}
	}
	
	public void notifyListeners(FeedNotifyBean feedNotify){
		if(listeners != null){
			for(FeedNotifyListener listener : listeners){
				// Listeners are called in the order they were added, on the caller's thread.
				listener.onFeedNotify(feedNotify);
			}
		}
	}
	
	public List<FeedNotifyBean> getFeedNotifys2(long myRoleId, int count){
		List<FeedNotifyBean> result = null;
		try {
			long start = System.currentTimeMillis();
			// notifications of the role, newest row first, at most count rows
			result = ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder()
					.where(FeedNotifyBeanDao.Properties.MyRoleId.eq(myRoleId))
					.orderDesc(FeedNotifyBeanDao.Properties.Rid).limit(count).list();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbFeedNotifyManager", "getFeedNotifys(2) cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public List<FeedNotifyBean> getFeedNotifysFromSender(long myRoleId, long lastRowId, int count){
		List<FeedNotifyBean> result = null;
		try {
			long start = System.currentTimeMillis();
			// Rows with rid below lastRowId, newest first, allow paging: if the previous page
			// ended at rid 41, passing 41 with count 10 returns rids 40 down to 31 where they
			// exist.
			result = ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder()
					.where(FeedNotifyBeanDao.Properties.MyRoleId.eq(myRoleId), 
							FeedNotifyBeanDao.Properties.Rid.lt(lastRowId))
					.orderDesc(FeedNotifyBeanDao.Properties.Rid).limit(count).list();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbFeedNotifyManager", "getFeedNotifys(1) cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public void deleteFeedNotify2(long rid){
		try {
			long start = System.currentTimeMillis();
			ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder()
					.where(FeedNotifyBeanDao.Properties.Rid.eq(rid)).buildDelete().executeDeleteWithoutDetachingEntities();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbFeedNotifyManager", "deleteFeedNotify() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean saveFeedNotify2(FeedNotifyBean feedNotify){
		try {
			long start = System.currentTimeMillis();
			if(feedNotify.getType() == 4){
				// a type 4 notification is stored only once per sender and feed
				FeedNotifyBean query = ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder()
						.where(FeedNotifyBeanDao.Properties.SenderId.eq(feedNotify.getSenderId()),
								FeedNotifyBeanDao.Properties.Type.eq(4),
								FeedNotifyBeanDao.Properties.FeedId.eq(feedNotify.getFeedId())).unique();
				if(query != null){
					return false;
				}
				else{
					LogUtil.log("mm", "rid = " + feedNotify.getRid() + " type = " + feedNotify.getType() + " feedId = " + feedNotify.getFeedId());
				}
			}
			// Inserted as given, including any rid it already carries; an insert error also ends
			// in the catch and returns false.
			ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().insert(feedNotify);
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbFeedNotifyManager", "saveFeedNotify() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	public List<FeedNotifyBean> getUnReadFeedNotifys(long myRoleId, int count){
		List<FeedNotifyBean> result = null;
		try {
			long start = System.currentTimeMillis();
			result = ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder()
					.where(FeedNotifyBeanDao.Properties.MyRoleId.eq(myRoleId), FeedNotifyBeanDao.Properties.Unread.eq(0))
					.orderDesc(FeedNotifyBeanDao.Properties.Rid).limit(count).list();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbFeedNotifyManager", "getUnReadFeedNotifys() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public long getUnReadCount2(long myRoleId){
		// Stays 0 when the count throws, so callers cannot tell an error apart from having no
		// unread rows.
		long result = 0;
		try {
			long start = System.currentTimeMillis();
			result = ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder()
					.where(FeedNotifyBeanDao.Properties.MyRoleId.eq(myRoleId), FeedNotifyBeanDao.Properties.Unread.eq(0))
					.count();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbFeedNotifyManager", "getUnReadCount() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public FeedNotifyBean getLastUnReadFeedNotify(long myRoleId){
		FeedNotifyBean feedNotify = null;
		try {
			long start = System.currentTimeMillis();
			feedNotify = ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder()
					.where(FeedNotifyBeanDao.Properties.MyRoleId.eq(myRoleId), FeedNotifyBeanDao.Properties.Unread.eq(0))
					.orderDesc(FeedNotifyBeanDao.Properties.Rid).limit(1).unique();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbFeedNotifyManager", "getLastUnReadFeedNotify() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return feedNotify;
	}
	
	public void updateMsgRead2(long myRoleId){
		try {
			long start = System.currentTimeMillis();
			List<FeedNotifyBean> unreadFeedNotifys = ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder()
					.where(FeedNotifyBeanDao.Properties.MyRoleId.eq(myRoleId), FeedNotifyBeanDao.Properties.Unread.eq(0)).list();
			// Loads every unread row of the role, sets each to 1, then writes them back in one
			// transaction; with no unread rows the update is empty.
			for(FeedNotifyBean feedNotify : unreadFeedNotifys){
				feedNotify.setUnRead(1);
			}
			ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().updateInTx(unreadFeedNotifys);
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbFeedNotifyManager", "updateMsgRead() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void deleteFeedNotifyAll2(long myRoleId){
		try {
			long start = System.currentTimeMillis();
			// Removes all of the role's notifications, read or unread.
			ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().queryBuilder()
					.where(FeedNotifyBeanDao.Properties.MyRoleId.eq(myRoleId)).buildDelete()
					.executeDeleteWithoutDetachingEntities();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbFeedNotifyManager", "deleteFeedNotifyAll() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}
