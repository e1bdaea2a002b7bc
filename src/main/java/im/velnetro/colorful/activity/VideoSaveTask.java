/*
 * Background task for VideoDownloadCallback. In doInBackground it maps the message's videoUrl to
 * the local file path in the database, then returns null with no post-execute step.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.db.manager.DbServerUrlManager;

class VideoSaveTask extends AsyncTask<Object, Object, Object> {

    final VideoDownloadCallback callback;
    final String path;

    VideoSaveTask(VideoDownloadCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    protected Object doInBackground(Object... uris) {
        DbServerUrlManager.setupServerUrlLocalPathRelationship2(callback.message.content.body.videoUrl, path);
        return null;
    }
}
