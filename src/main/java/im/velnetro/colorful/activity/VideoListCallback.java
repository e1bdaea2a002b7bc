/*
 * Applies one page of the live-video reply to LiveVideoListActivity. With isRefresh true it
 * appends videos not already listed, advances pageNo and removes the footer when the page has
 * fewer than 10 items. With isRefresh false it ends the pull-to-refresh, replaces the whole list,
 * sets pageNo to 2, adds the footer view when the ListView has exactly one footer, and jumps to
 * position 1. A reply not marked successful ends refreshing and shows a failure toast.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.ListView;
import android.widget.Toast;

import im.velnetro.colorful.bean.Video;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.request.livevideo.VideoListResponse;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.List;

class VideoListCallback extends ResponseCallback<VideoListResponse> {

	final LiveVideoListActivity activity;
	final boolean isRefresh;
	
	VideoListCallback(LiveVideoListActivity activity, Context context, boolean isRefresh) {
		super(context);
		this.activity = activity;
		this.isRefresh = isRefresh;
	}
	
	@Override
	public void onResponse(VideoListResponse response) {
		super.onResponse(response);
		activity.showEmptyView();
		if ("true".endsWith(response.getSuccess())) {
			if (isRefresh) {
				List<Video> videoList = response.getOnline_videos();
				for (Video vd : videoList){
					// contains relies on Video.equals, so duplicates are whatever that method
					// treats as equal.
					if (!activity.videos.contains(vd)){
						activity.videos.add(vd);
					}
				}
				activity.videoAdapter.notifyDataSetChanged();
				activity.pageNo ++;
				// Leaving the Loading state here is what lets LiveLoadMoreListener start the next
				// page.
				activity.emptyPageView.setState(LoadingFooterState.TheEnd);
				// For example, a page of 10 keeps loading possible, while a page of 6 removes the
				// footer, and pageSize 6 then stops further loads.
				activity.pageSize = videoList.size();
				if (activity.pageSize < 10) {
					((ListView)activity.listView.getRefreshableView()).removeFooterView(activity.emptyPageView.getView());
				}
			} else {
				activity.listView.onRefreshComplete();
				activity.videos.clear();
				activity.videos.addAll(response.getOnline_videos());
				activity.pageSize = activity.videos.size();
				// Page 1 was just loaded, so the next load-more asks for page 2.
				activity.pageNo = 2;
				if (((ListView)activity.listView.getRefreshableView()).getFooterViewsCount() == 1) {
					((ListView)activity.listView.getRefreshableView()).addFooterView(activity.emptyPageView.getView());
					activity.emptyPageView.setState(LoadingFooterState.TheEnd);
				}
				// The adapter is handed activity.videos itself, so later appends in the other
				// branch only need notifyDataSetChanged.
				activity.videoAdapter.setVideos(activity.videos);
				activity.videoAdapter.notifyDataSetChanged();
				((ListView)activity.listView.getRefreshableView()).setSelection(1);
			}
		} else {
			activity.listView.onRefreshComplete();
			Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
