/*
 * Background task created by VoiceDownloadCallback after a successful download. doInBackground
 * stores the pairing of the message's voiceUrl with the local file path in the database and
 * returns null.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.db.manager.DbServerUrlManager;

class VoiceSaveTask extends AsyncTask<Object, Object, Object> {

    final VoiceDownloadCallback callback;
    final String path;

    VoiceSaveTask(VoiceDownloadCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    protected Object doInBackground(Object... uris) {
        DbServerUrlManager.setupServerUrlLocalPathRelationship2(callback.message.content.body.voiceUrl, path);
        return null;
    }
}
