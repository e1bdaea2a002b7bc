package im.velnetro.colorful.widget.videopicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;

/**
 * 从媒体库选择一个视频，返回 extra_video_path（路径）和 extra_video_time（时长，毫秒）
 */
public class VideoPickerActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

    final ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
    VideoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle("选择视频");
        ListView listView = new ListView(this);
        adapter = new VideoListAdapter(this, videos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        mContentView.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        AppUtils.executeAsyncTask(new LoadVideosTask(this), new Object[0]);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VideoItem video = videos.get(position);
        Intent result = new Intent();
        result.putExtra("extra_video_path", video.path);
        result.putExtra("extra_video_time", video.duration);
        setResult(RESULT_OK, result);
        finish();
    }
}
