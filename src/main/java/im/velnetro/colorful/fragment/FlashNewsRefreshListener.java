/*
 * Reloads the activity list from the first page when the user pulls to refresh. It resets the page
 * counter, makes sure the loading footer is shown, logs an analytics event and then starts the
 * request.
 */
package im.velnetro.colorful.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FlashNewsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
	final ActivityListFragment2 fragment;

	FlashNewsRefreshListener(final ActivityListFragment2 fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView)
	{
		fragment.page = 1;
		// 添加滚动底部的View
		if ((fragment.refreshList.getRefreshableView()).getFooterViewsCount() == 0)
			(fragment.refreshList.getRefreshableView()).addFooterView(fragment.progressView.getView());
		// 上传刷新日志
		com.umeng.analytics.MobclickAgent.onEvent(fragment.getActivity(), "FlashNews", null, 1);
		// The request runs last, so it already sees page 1.
		fragment.requestActivities();
	}
}
