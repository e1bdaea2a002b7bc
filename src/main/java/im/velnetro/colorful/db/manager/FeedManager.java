package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.db.bean.LocalFeed;
import im.velnetro.colorful.db.dao.LocalFeedDao;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态缓存管理：按角色和动态列表类型保存动态（内容存为 json）。
 */
public class FeedManager {

	private static final String TAG = "DbFeedManager";

	/**
	 * 用服务器返回的动态替换该角色该类型的本地动态
	 */
	public static void replaceFeedList(List<MyFeed> feeds, long myRoleId, int feedType) {
		try {
			long start = System.currentTimeMillis();
			LocalFeedDao dao = ColorfulApplication.getUserDaoSession().getLocalFeedDao();
			dao.queryBuilder()
					.where(LocalFeedDao.Properties.MyRoleId.eq(myRoleId), LocalFeedDao.Properties.FeedType.eq(feedType))
					.buildDelete().executeDeleteWithoutDetachingEntities();
			List<LocalFeed> localFeeds = new ArrayList<LocalFeed>();
			for (MyFeed feed : feeds) {
				localFeeds.add(toLocalFeed(feed, myRoleId, feedType));
			}
			dao.insertInTx(localFeeds);
			LogUtil.log(TAG, "replaceFeedList() cost time " + (System.currentTimeMillis() - start));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存一条本地发布的动态
	 */
	public static void saveFeed2(MyFeed feed, long myRoleId, int feedType) {
		try {
			long start = System.currentTimeMillis();
			ColorfulApplication.getUserDaoSession().getLocalFeedDao().insert(toLocalFeed(feed, myRoleId, feedType));
			LogUtil.log(TAG, "saveFeed() cost time " + (System.currentTimeMillis() - start));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用界面上已更新发送状态的动态覆盖本地记录（动态 id 可能已由本地 id 换成服务器 id）
	 */
	public static void updateFeedSendingStatusToLocal(long oldFeedId, MyFeed feed, long myRoleId, int feedType) {
		try {
			long start = System.currentTimeMillis();
			List<LocalFeed> localFeeds = queryFeeds(oldFeedId, myRoleId, feedType);
			for (LocalFeed localFeed : localFeeds) {
				localFeed.setFeedId(feed.getFeedId());
				localFeed.setContent(JsonUtils.toJson(feed));
			}
			ColorfulApplication.getUserDaoSession().getLocalFeedDao().updateInTx(localFeeds);
			LogUtil.log(TAG, "updateFeedSendingStatusToLocal() cost time " + (System.currentTimeMillis() - start));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 服务器返回发布结果后更新本地动态：成功则换成服务器 id 并去掉本地标记，失败则标记发送失败
	 */
	public static void updateFeedSendingStatusFromServer(boolean success, long localFeedId, long serverFeedId,
			long myRoleId, int feedType) {
		try {
			long start = System.currentTimeMillis();
			List<LocalFeed> localFeeds = queryFeeds(localFeedId, myRoleId, feedType);
			for (LocalFeed localFeed : localFeeds) {
				MyFeed feed = (MyFeed) JsonUtils.fromJson(localFeed.getContent(), MyFeed.class);
				if (success) {
					feed.setLocalFeed(false);
					feed.setFeedId(serverFeedId);
					feed.setSendingFailure(false);
					localFeed.setFeedId(serverFeedId);
				} else {
					feed.setSendingFailure(true);
				}
				localFeed.setContent(JsonUtils.toJson(feed));
			}
			ColorfulApplication.getUserDaoSession().getLocalFeedDao().updateInTx(localFeeds);
			LogUtil.log(TAG, "updateFeedSendingStatusFromServer() cost time " + (System.currentTimeMillis() - start));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static List<LocalFeed> queryFeeds(long feedId, long myRoleId, int feedType) {
		return ColorfulApplication.getUserDaoSession().getLocalFeedDao().queryBuilder()
				.where(LocalFeedDao.Properties.FeedId.eq(feedId), LocalFeedDao.Properties.MyRoleId.eq(myRoleId),
						LocalFeedDao.Properties.FeedType.eq(feedType))
				.list();
	}

	private static LocalFeed toLocalFeed(MyFeed feed, long myRoleId, int feedType) {
		LocalFeed localFeed = new LocalFeed();
		localFeed.setFeedId(feed.getFeedId());
		localFeed.setMyRoleId(myRoleId);
		localFeed.setFeedType(feedType);
		localFeed.setContent(JsonUtils.toJson(feed));
		return localFeed;
	}

}
