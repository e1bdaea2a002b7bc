/*
 * Fills the fragment from locally stored data, and loadLocalData starts it before any network
 * reply. On a background thread it reads the current role's stored articles for the article's
 * module, parses each one's JSON content into an ActivityInfo and loads the stored banners. On the
 * main thread it then shows the banners, replaces the activity list and sets the empty
 * placeholder.
 */
package im.velnetro.colorful.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.velnetro.api.domain.ActivityInfo;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.LocalArticle;
import im.velnetro.colorful.db.manager.ArticleBannerManager;
import im.velnetro.colorful.db.manager.ArticleManager;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.ArrayList;
import java.util.List;

class LocalLoadTask extends AsyncTask {
	final LatestInfoFragment owner;

	LocalLoadTask(LatestInfoFragment owner) {
        this.owner = owner;
    }

	/**
	 * Runs on the background thread. A null result from the store gives an empty list, not null.
	 */
	protected List<ActivityInfo> loadInBackground(Object... arg0) {
		List<ActivityInfo> items = new ArrayList<ActivityInfo>();
		List<LocalArticle> localItems = ArticleManager.getArticlesByRoleId2(ColorfulApplication.getCurrentRole().getId().longValue(), (long) owner.article.getModuleId().intValue());
		if (localItems != null) {
			for (LocalArticle localItem : localItems) {
				items.add(JsonUtils.gson.fromJson(localItem.getContent(), ActivityInfo.class));
			}
		}
		// Assigns the fragment's banners field directly from the background thread, replacing the
		// list that the main-thread step reads.
		owner.banners = ArticleBannerManager.getArticleBanners2(ColorfulApplication.getCurrentRole().getId().longValue(), owner.article.getModuleId().intValue());
		return items;
	}

	/**
	 * Runs on the main thread with the parsed rows.
	 */
	protected void applyLoaded(List<ActivityInfo> items) {
		if (owner.banners != null && owner.banners.size() > 0) {
			owner.bannerView.setAdvs(owner.banners);
			owner.bannerView.setBannerVisible(true);
			owner.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
			owner.bannerView.startAutoScroll();
		} else {
			owner.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
		}
		// Cleared and refilled in place so the adapter keeps the same list object.
		owner.activities.clear();
		if (items != null) {
			owner.activities.addAll(items); // 合并到全局变量中
			
			owner.adapter.setActivities(owner.activities);

			owner.adapter.notifyDataSetChanged(); // 更新界面显示
		}
		// With no rows there is no divider under the banners, even when banners exist.
		if (owner.activities.size() == 0) {
			owner.bannerView.findViewById(R.id.dividerInterval).setVisibility(
					View.GONE);
		}
		owner.progressView.setState(LoadingFooterState.Idle);
		// Same empty-placeholder rule as the list callbacks: no rows, no banners and no comment
		// notice.
		if (owner.activities.size() == 0 && (owner.banners == null || owner.banners.size() == 0)&&owner.bannerView.getllCommentNofityVisible()==View.GONE) {
			owner.emptyView2.setVisibility(View.VISIBLE);
		}else{
			owner.emptyView2.setVisibility(View.GONE);
		}
		super.onPostExecute(items);

	}

	/**
	 * The raw AsyncTask methods forward to the typed helpers above.
	 */
	@Override
	protected Object doInBackground(Object[] arg0) {
		return loadInBackground(arg0);
	}

	@Override
	protected void onPostExecute(Object resultObj) {
		applyLoaded((List<ActivityInfo>) resultObj);
	}
}
