package im.velnetro.colorful.fragment;

import android.os.AsyncTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.db.bean.LocalFeed;
import im.velnetro.colorful.db.dao.LocalFeedDao;
import im.velnetro.colorful.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取本地缓存的动态（本地发布、尚未发送成功的排在最前）
 */
class LoadLocalFeedsTask extends AsyncTask<Object, Void, List<MyFeed>> {

    final InterestingCirclesFragment owner;

    LoadLocalFeedsTask(InterestingCirclesFragment owner) {
        this.owner = owner;
    }

    @Override
    protected List<MyFeed> doInBackground(Object... params) {
        List<MyFeed> list = new ArrayList<MyFeed>();
        try {
            List<LocalFeed> localFeeds = ColorfulApplication.getUserDaoSession().getLocalFeedDao().queryBuilder()
                    .where(LocalFeedDao.Properties.MyRoleId.eq(ColorfulApplication.getCurrentRole().getId()),
                            LocalFeedDao.Properties.FeedType.eq(owner.feedType))
                    .orderAsc(LocalFeedDao.Properties.Id).list();
            for (LocalFeed localFeed : localFeeds) {
                MyFeed feed = (MyFeed) JsonUtils.fromJson(localFeed.getContent(), MyFeed.class);
                if (feed == null) {
                    continue;
                }
                if (feed.isLocalFeed()) {
                    list.add(0, feed);
                } else {
                    list.add(feed);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<MyFeed> list) {
        super.onPostExecute(list);
        if (list == null || list.isEmpty()) {
            return;
        }
        owner.feeds.clear();
        owner.parseFeedContents(list, true);
        owner.feedAdapter.notifyDataSetChanged();
    }
}
