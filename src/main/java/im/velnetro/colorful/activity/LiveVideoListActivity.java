/*
 * Shows a pull-to-refresh list of live video rooms for the current role's interest and lets the
 * user start a broadcast. loadVideos requests the current pageNo and passes the forRefresh flag to
 * both result callbacks, and the refresh and last-item listeners trigger further loads. A row tap
 * opens the player with request code 10, and the right nav button opens the recorder with code 20.
 * onActivityResult then either adds one play to the tapped video or reloads from page 1.
 */
package im.velnetro.colorful.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.av.hls.HLSRecorderActivity;
import im.velnetro.colorful.bean.Video;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.request.livevideo.LiveVideoParam;
import im.velnetro.colorful.request.livevideo.LiveVideoRequest;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoListActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {
    PullToRefreshListView listView;

    /**
     * Reset to 1 in onActivityResult before a full reload; loadVideos sends whatever value it
     * holds.
     */
    int pageNo = 1;
    int pageSize = 10;
    List<Video> videos = new ArrayList<>();
    VideoListAdapter videoAdapter;

    LoadingFooter emptyPageView;



    /**
     * Does nothing when there is no current role. mandatory goes to executeRequest, and forRefresh
     * goes to both callbacks.
     */
    final void loadVideos(boolean mandatory, final boolean forRefresh) {
        if (ColorfulApplication.getCurrentRole() != null) {
            LiveVideoParam param = new LiveVideoParam(ColorfulApplication.getLoginToken());
            param.setIid(ColorfulApplication.getCurrentRole().getInterestId().toString());
            param.setPageNo(pageNo);
            executeRequest(new LiveVideoRequest(param, new VideoListCallback(this, this, forRefresh), new VideoListErrorCallback(this, this,
                    forRefresh)), mandatory);
        }
    }

    /**
     * Static, so it reflects whichever instance last ran onCreate or onDestroy rather than one
     * particular screen.
     */
    private static boolean active;

    public static boolean isActive() {
        return active;
    }

    final void showEmptyView() {
        // Creates the empty view only once, by checking the list's current empty view first. The
        // new view is added to the list's parent so it sits in the layout beside the list.
        if (((ListView) listView.getRefreshableView()).getEmptyView() == null) {
            View view = EmptyViewUtils.createEmptyView(mLayoutInflater, R.drawable.page_null_icon_video, "暂无视频直播");
            ((ViewGroup) listView.getParent()).addView(view);
            listView.setEmptyView(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                // Counts only for the video opened from onItemClick: a successful return from the
                // player adds one play and redraws the list.
                if (resultCode == RESULT_OK && videoAdapter != null && selectedVideo!=null) {
                    selectedVideo.setPlayTimes(selectedVideo.getPlayTimes()+1);
                    videoAdapter.notifyDataSetChanged();
                }
                break;
            case 20:
                if (resultCode == RESULT_OK) {
                    // 刷新列表
                    pageNo = 1;
                    // A broadcast was started, so the list is reloaded from the first page, as a
                    // non-mandatory load that is not a refresh.
                    loadVideos(false, false);
                }
                break;

            default:
                break;
        }
    }

    @TargetApi(21)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the first load so isActive is already true while it runs.
        active = true;
        setContentView(R.layout.activity_live_video_list);
        setNavigationTitle("视频直播");
        setNavigationRightText("发起直播");
        listView = (PullToRefreshListView) findViewById(R.id.video_lv);
        listView.setOnItemClickListener(LiveVideoListActivity.this);
        listView.setOnRefreshListener(new LiveRefreshListener(this));
        emptyPageView = new LoadingFooter(this);
        listView.setOnLastItemVisibleListener(new LiveLoadMoreListener(this));
        videoAdapter = new VideoListAdapter(this);
        listView.setAdapter(videoAdapter);
        // The initial load is mandatory and is not a refresh.
        loadVideos(true, false);


    }

    @Override
    protected void onDestroy() {
        active = false;
        super.onDestroy();
    }

    private Video selectedVideo;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks while the list holds no videos do nothing.
        if (videos == null || videos.size() == 0) {

        } else {
            Intent intent = new Intent(this, VideoPlayActivity.class);
            // position is shifted down by one before indexing the adapter, so the row at position
            // 1 maps to item 0. The chosen video is kept for onActivityResult.
            selectedVideo= (Video) videoAdapter.getItem(position-1);
            Log.e("Position", position + "");
            intent.putExtra("room_number", selectedVideo.getRoomNo());
            // Request code 10 routes the result to the play-count branch of onActivityResult.
            startActivityForResult(intent, 10);
        }
    }

    @Override
    public void onNavigationRightClick() {
        // Code 20 makes a successful return from the recorder reload the list.
        startActivityForResult(new Intent(this, HLSRecorderActivity.class), 20);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
