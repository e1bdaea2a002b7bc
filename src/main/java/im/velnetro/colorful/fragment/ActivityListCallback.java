/*
 * Applies a page of the user's activities from the server to ActivityListFragment, either
 * replacing the list on pull-to-refresh or appending to it on load-more. It writes straight into
 * the fragment's shared fields: page, unusedCounter, the adapter and the loading footer. A refresh
 * also stops the pull animation and, under MyActivitiesActivity, puts the server's total count
 * into that tab's title.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.response.ActivityGetMyActResponse;

import im.velnetro.colorful.activity.MyActivitiesActivity;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.ArrayList;
import java.util.List;

class ActivityListCallback extends ResponseCallback<ActivityGetMyActResponse> {
	final boolean refresh;
	final ActivityListFragment fragment;
	
	ActivityListCallback(ActivityListFragment fragment, Context context, boolean refresh) {
		super(context);
		this.fragment = fragment;
		this.refresh = refresh;
	}
	
	@Override
	public void onSuccess(ActivityGetMyActResponse response) {
		super.onSuccess(response);
		if (response.isSuccess() && response.getActivityList() != null) {
			List<ActivityInfo> activityInfos = response.getActivityList();
			// A refresh replaces every item and resets page to 2. An append increments page on
			// each successful response.
			if (refresh) {
				fragment.page = 2;
				fragment.activityAdapter.setItems(activityInfos);
				fragment.unusedCounter = activityInfos.size();
				// Ten items count as a full page. With exactly one footer and 10 items, the
				// loading footer is added; with more than one footer and fewer than 10 items, it
				// is removed.
				if (fragment.activityListView.getRefreshableView().getFooterViewsCount() == 1 && fragment.unusedCounter == 10) {
					fragment.activityListView.getRefreshableView().addFooterView(fragment.loadingView.getView());
					fragment.loadingView.setState(LoadingFooterState.TheEnd);
				} else if (fragment.activityListView.getRefreshableView().getFooterViewsCount() > 1 && fragment.unusedCounter < 10) {
					fragment.activityListView.getRefreshableView().removeFooterView(fragment.loadingView.getView());
					fragment.loadingView.setState(LoadingFooterState.TheEnd);
				}
				fragment.activityListView.onRefreshComplete();
				if (fragment.getActivity() instanceof MyActivitiesActivity) {
					MyActivitiesActivity myActivitiesActivity = (MyActivitiesActivity) fragment.getActivity();
					// activityType 1 writes tab 0 and any other value writes tab 1; a total of 25
					// ends the title with (25).
					if (fragment.activityType == 1) {
						myActivitiesActivity.updateTitle(0, "发起的" + "(" + response.getTotalRecord() + ")");
					} else {
						myActivitiesActivity.updateTitle(1, "参加的" + "(" + response.getTotalRecord() + ")");
					}
				}
			} else {
				fragment.page++;
				fragment.loadingView.setState(LoadingFooterState.TheEnd);
				fragment.unusedCounter = activityInfos.size();
				// Fewer than 10 appended items, an empty page included, removes the loading
				// footer.
				if (fragment.unusedCounter < 10) {
					fragment.activityListView.getRefreshableView().removeFooterView(fragment.loadingView.getView());
				}
				// Drops incoming items whose id matches an item already in the adapter, so
				// overlapping pages are not shown twice.
				List<ActivityInfo> exsitActivities = new ArrayList<ActivityInfo>();
				for (ActivityInfo activityInfo : activityInfos) {
					for (ActivityInfo aInfo : fragment.activityAdapter.getItems()) {
						if (activityInfo.getId() == aInfo.getId()) {
							exsitActivities.add(activityInfo);
							break;
						}
					}
				}
				activityInfos.removeAll(exsitActivities);
				fragment.activityAdapter.addItems(activityInfos);
			}
			fragment.activityAdapter.notifyDataSetChanged();
		} else {
			// On a failed response or a null list, only the refresh animation is stopped, and page
			// and items stay as they were.
			fragment.activityListView.onRefreshComplete();
		}
	}
}
