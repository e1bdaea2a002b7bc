package im.velnetro.colorful.widget.videopicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.av.VideoRecorderActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;

/**
 * 从媒体库选择一个视频（或第一项“拍摄”一个），返回 extra_video_path（路径）和 extra_video_time（时长，毫秒）
 */
public class VideoPickerActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

    private static final int REQUEST_RECORD = 1;

    final ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
    VideoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle("选择视频");
        ListView listView = new ListView(this);
        TextView shoot = new TextView(this);
        shoot.setText("拍摄");
        shoot.setCompoundDrawablesWithIntrinsicBounds(R.drawable.video_picker_shoot, 0, 0, 0);
        listView.addHeaderView(shoot);
        adapter = new VideoListAdapter(this, videos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        mContentView.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        AppUtils.executeAsyncTask(new LoadVideosTask(this), new Object[0]);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            startActivityForResult(new Intent(this, VideoRecorderActivity.class), REQUEST_RECORD);
            return;
        }
        VideoItem video = videos.get(position - 1);
        Intent result = new Intent();
        result.putExtra("extra_video_path", video.path);
        result.putExtra("extra_video_time", video.duration);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍好的视频（路径和时长）直接交回
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
