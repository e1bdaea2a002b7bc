/*
 * Runs on an AsyncTask worker thread and deletes the stored upload-task record whose path is
 * passed as the first argument.
 */
package im.velnetro.colorful.av.hls.upload;

import android.os.AsyncTask;

import im.velnetro.colorful.av.hls.task.DbHLSUploadTaskUtils;

class BackgroundUploadTask extends AsyncTask<String, Object, Object> {

	final UploadQueuedThread thread;
	BackgroundUploadTask(UploadQueuedThread task) {
		this.thread = task;
	}

	protected Object executeUpload(String... params) {
		// params[0] must be supplied, so executing with no arguments throws
		// ArrayIndexOutOfBoundsException.
		DbHLSUploadTaskUtils.deleteTaskByPath(params[0]);
		return null;
	}
	
	@Override
	protected Object doInBackground(String... params) {
		return executeUpload(params);
	}
	
}
