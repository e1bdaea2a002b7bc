/*
 * Background task that removes the given upload-task files through DbCloudFileManager off the main
 * thread; it returns nothing and has no completion step.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.db.manager.DbCloudFileManager;

import java.util.List;

class SaveVideosTask extends AsyncTask<Object, Object, Object> {

	SaveVideosTask(MyVideoActivity activity, List videos) {
		this.activity = activity;
		this.videos = videos;
	}

	final MyVideoActivity activity;
	final List videos;

	@Override
	protected Object doInBackground(Object... params) {
		DbCloudFileManager.deleteUploadTaskFiles(videos);
		return null;
	}

}
