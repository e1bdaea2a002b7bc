/*
 * Handles a successful HTTP reply for the activity list and writes the result straight into
 * LatestInfoFragment's package-private fields. A first-page reply resets the list and the banners,
 * and starts a SaveActivitiesTask to cache them. Every successful reply advances page, merges the
 * new items and refreshes the adapter. The item count of each reply decides whether more pages
 * exist. Both success and failure end the pull refresh and set loadReady back to true, which lets
 * LoadMoreListener send the next request.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;

import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.response.ActivityGetListResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.List;

/**
 * 拉取资讯活动的回调
 */
class ActivityListCallback2 extends ResponseCallback<ActivityGetListResponse> {
	/**
	 * Fragment whose shared list, banner, paging and view fields this callback updates.
	 */
	final LatestInfoFragment owner;

	ActivityListCallback2(LatestInfoFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

	/**
	 * Runs when the reply arrives. A reply with isSuccess false leaves page unchanged, so the next
	 * load asks for the same page again.
	 */
	@Override
	public void a(final ActivityGetListResponse response) {
		super.a(response);
		if (response.isSuccess()) {
			if (owner.page == 1) {// 当前加载的是第一页数据
				owner.activities.clear();
				List<ActivityInfo> itemsToSave = response.getActivityList();
				// The old banner list is emptied first, so a first-page reply without banners
				// leaves an empty list and hides the banner area below.
				if (owner.banners != null) {
					owner.banners.clear();
				}
				if (response.getBanners() != null) {
					owner.banners = response.getBanners();
				}
				if (owner.banners!=null&&owner.banners.size() > 0) {
					owner.bannerView.setAdvs(owner.banners);
					owner.bannerView.setBannerVisible(true);
					if (itemsToSave != null && itemsToSave.size() > 0) {
						// The divider under the banners shows only when there are also list items
						// below it.
						owner.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);;
					} else {
						owner.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);;
					}
					owner.bannerView.startAutoScroll();
				}else{
					//如果接口返回空，则置为空
					owner.bannerView.setAdvs(owner.banners);
					owner.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);;
					owner.bannerView.setBannerVisible(false);
				}
				// The task keeps this callback to reach the fragment's article and banners, and
				// the task is stored in saveTask.
				owner.saveTask = new SaveActivitiesTask(this, itemsToSave);
				AppUtils.executeAsyncTask(owner.saveTask);
			}
			// Incremented after the first-page handling above, so page 1 is tested there and the
			// next request asks for page 2.
			owner.page++;// 为了加载列表的下一页做准备
			if (response.getActivityList() != null) {
				owner.mergeActivities(response.getActivityList());
			}
			owner.adapter.setActivities(owner.activities);
			owner.adapter.notifyDataSetChanged();// 更新界面显示
			// The empty placeholder appears only when there are no rows, no banners and the
			// comment-notice strip is hidden.
			if (owner.activities.size() == 0 && (owner.banners == null || owner.banners.size() == 0)&&owner.bannerView.getllCommentNofityVisible()==View.GONE) {
				owner.emptyView2.setVisibility(View.VISIBLE);
				owner.showEmptyView("暂时没有活动");
			}else{
				if (owner.emptyView != null) {
					owner.refreshList.getRefreshableView().setEmptyView(null);
					owner.emptyView.setVisibility(View.GONE);
				}
				owner.emptyView2.setVisibility(View.GONE);
			}
			owner.progressView.setState(LoadingFooterState.Idle);

			// Requests use a page size of 10, so a reply with fewer than 10 items, or none, counts
			// as the last page and the loading footer is removed. For example, 7 items sets
			// hasMore to false.
			if (response.getActivityList() == null || response.getActivityList().size() < 10) {
				owner.hasMore = false;
				owner.refreshList.getRefreshableView().removeFooterView(owner.progressView.getView());
			} else {
				// The progress footer is added back only when the list reports exactly one footer
				// view.
				if (owner.refreshList.getRefreshableView().getFooterViewsCount() == 1) {
					owner.refreshList.getRefreshableView().addFooterView(owner.progressView.getView());
				}
				owner.hasMore = true;
			}
			owner.refreshList.onRefreshComplete();
			owner.loadReady = true;
		} else {
			owner.refreshList.onRefreshComplete();
			owner.progressView.setState(LoadingFooterState.Idle);
			if (owner.activities.size() == 0 && (owner.banners == null || owner.banners.size() == 0)&&owner.bannerView.getllCommentNofityVisible()==View.GONE) {
				owner.showEmptyView("暂时没有活动");
				owner.emptyView2.setVisibility(View.VISIBLE);
			}else{
				if (owner.emptyView != null) {
					owner.refreshList.getRefreshableView().setEmptyView(null);
					owner.emptyView.setVisibility(View.GONE);
				}
				owner.emptyView2.setVisibility(View.GONE);
			}
			owner.loadReady=true;
		}
	}
}
