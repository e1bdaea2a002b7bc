package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.FeedNotifyBean;
import im.velnetro.colorful.db.dao.FeedNotifyBeanDao;
import im.velnetro.colorful.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedNotifyManager {

	private List<FeedNotifyListener> listeners;
	private static FeedNotifyManager instance;
	
	private FeedNotifyManager(){		
	}
	
	public static synchronized FeedNotifyManager getInstance(){
		if(instance == null){
			instance = new FeedNotifyManager();
		}
		return instance;
	}
	
	public void addListener(FeedNotifyListener listener){
		if(listeners != null){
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
				listener.onFeedNotify(feedNotify);
			}
		}
	}
	
	public List<FeedNotifyBean> getFeedNotifys(long myRoleId, int count){
		List<FeedNotifyBean> result = null;
		try {
			long start = System.currentTimeMillis();
			// notifications of the role, newest row first, at most count rows
			result = ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().g()
					.a(FeedNotifyBeanDao.Properties.MyRoleId.a(myRoleId))
					.b(FeedNotifyBeanDao.Properties.Rid).a(count).d();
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
			result = ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().g()
					.a(FeedNotifyBeanDao.Properties.MyRoleId.a(myRoleId), 
							FeedNotifyBeanDao.Properties.Rid.d(lastRowId))
					.b(FeedNotifyBeanDao.Properties.Rid).a(count).d();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbFeedNotifyManager", "getFeedNotifys(1) cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public void deleteFeedNotify(long rid){
		try {
			long start = System.currentTimeMillis();
			ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().g()
					.a(FeedNotifyBeanDao.Properties.Rid.a(rid)).b().b();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbFeedNotifyManager", "deleteFeedNotify() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean saveFeedNotify(FeedNotifyBean feedNotify){
		try {
			long start = System.currentTimeMillis();
			if(feedNotify.getType() == 4){
				// a type 4 notification is stored only once per sender and feed
				FeedNotifyBean query = ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().g()
						.a(FeedNotifyBeanDao.Properties.SenderId.a(feedNotify.getSenderId()),
								FeedNotifyBeanDao.Properties.Type.a(4),
								FeedNotifyBeanDao.Properties.FeedId.a(feedNotify.getFeedId())).e();
				if(query != null){
					return false;
				}
				else{
					LogUtil.log("mm", "rid = " + feedNotify.getRid() + " type = " + feedNotify.getType() + " feedId = " + feedNotify.getFeedId());
				}
			}
			ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().b(feedNotify);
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
			result = ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().g()
					.a(FeedNotifyBeanDao.Properties.MyRoleId.a(myRoleId), FeedNotifyBeanDao.Properties.Unread.a(0))
					.b(FeedNotifyBeanDao.Properties.Rid).a(count).d();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbFeedNotifyManager", "getUnReadFeedNotifys() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public long getUnReadCount(long myRoleId){
		long result = 0;
		try {
			long start = System.currentTimeMillis();
			result = ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().g()
					.a(FeedNotifyBeanDao.Properties.MyRoleId.a(myRoleId), FeedNotifyBeanDao.Properties.Unread.a(0))
					.f();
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
			feedNotify = ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().g()
					.a(FeedNotifyBeanDao.Properties.MyRoleId.a(myRoleId), FeedNotifyBeanDao.Properties.Unread.a(0))
					.a(1).e();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbFeedNotifyManager", "getLastUnReadFeedNotify() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return feedNotify;
	}
	
	public void updateMsgRead(long myRoleId){
		try {
			long start = System.currentTimeMillis();
			List<FeedNotifyBean> unreadFeedNotifys = ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().g()
					.a(FeedNotifyBeanDao.Properties.MyRoleId.a(myRoleId), FeedNotifyBeanDao.Properties.Unread.a(0)).d();
			for(FeedNotifyBean feedNotify : unreadFeedNotifys){
				feedNotify.setUnRead(1);
			}
			ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().b(unreadFeedNotifys);
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbFeedNotifyManager", "updateMsgRead() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void deleteFeedNotifyAll(long myRoleId){
		try {
			long start = System.currentTimeMillis();
			ColorfulApplication.getUserDaoSession().getFeedNotifyBeanDao().g()
					.a(FeedNotifyBeanDao.Properties.MyRoleId.a(myRoleId)).b()
					.b();
			long cost = System.currentTimeMillis() - start;
			LogUtil.log("DbFeedNotifyManager", "deleteFeedNotifyAll() cost time " + cost);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}
