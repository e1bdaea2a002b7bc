/*
 * Background task that queries external MediaStore videos whose MIME type is video/mp4 or
 * video/wmv. It appends each file path to the video chooser's items list, then sends message 0 to
 * the activity's handler so the list redraws on that handler's thread.
 */
package im.velnetro.colorful.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

class LoadVideosTask extends AsyncTask<Object, Object, Object> {

	LoadVideosTask(VideoChooseActivity host) {
		super();
		activity=host;
	}

	@Override
	protected Object doInBackground(Object... params) {
		Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor = activity.getContentResolver().query(uri, null,
		        "mime_type=? or mime_type=?",
		        new String[] { "video/mp4", "video/wmv" },
		        MediaStore.Video.Media.DATE_MODIFIED);
		while (cursor.moveToNext()) {
			String path = cursor.getString(cursor
			        .getColumnIndex(MediaStore.Video.Media.DATA));
			activity.items.add(path);
		}
		cursor.close();
		// The UI is told only once, after the whole cursor has been read.
		activity.handler.sendEmptyMessage(0);
		return null;
	}

	final VideoChooseActivity activity;
}
