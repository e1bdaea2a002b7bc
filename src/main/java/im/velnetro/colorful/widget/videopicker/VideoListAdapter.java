package im.velnetro.colorful.widget.videopicker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 视频列表：左侧缩略图，右侧文件名和时长
 */
class VideoListAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<VideoItem> videos;

    VideoListAdapter(Activity activity, ArrayList<VideoItem> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createItemView();
        }
        LinearLayout row = (LinearLayout) convertView;
        ImageView thumbView = (ImageView) row.getChildAt(0);
        TextView textView = (TextView) row.getChildAt(1);
        VideoItem video = videos.get(position);
        textView.setText(video.name + "\n" + TimeUtils.formatClock(video.duration));
        Glide.with(activity).load(new File(video.path)).centerCrop().into(thumbView);
        return convertView;
    }

    private View createItemView() {
        int padding = DisplayUtils.dpToPx(8);
        int thumbSize = DisplayUtils.dpToPx(64);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        ImageView thumbView = new ImageView(activity);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(thumbView, new LinearLayout.LayoutParams(thumbSize, thumbSize));
        TextView textView = new TextView(activity);
        textView.setPadding(padding, 0, 0, 0);
        row.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return row;
    }
}
