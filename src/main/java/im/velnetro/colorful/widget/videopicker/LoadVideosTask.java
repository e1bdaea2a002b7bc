package im.velnetro.colorful.widget.videopicker;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * 从媒体库读取视频列表，最新的在前
 */
class LoadVideosTask extends AsyncTask<Object, Void, ArrayList<VideoItem>> {
    final VideoPickerActivity activity;

    LoadVideosTask(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<VideoItem> doInBackground(Object... params) {
        ArrayList<VideoItem> list = new ArrayList<VideoItem>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
        Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            int dataIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            int nameIndex = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);
            int durationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                if (path != null) {
                    list.add(new VideoItem(path, cursor.getString(nameIndex), cursor.getInt(durationIndex)));
                }
            }
            cursor.close();
        }
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<VideoItem> result) {
        activity.videos.addAll(result);
        activity.adapter.notifyDataSetChanged();
    }
}
