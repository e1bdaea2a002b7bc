/*
 * Writes a server URL to local path mapping on an AsyncTask background thread, pairing url with
 * the message's voiceUrl as read when doInBackground runs.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.db.manager.DbServerUrlManager;

class VoiceUrlSaveTask extends AsyncTask<Object, Object, Object>{

	final VoiceUploadCallback callback;
	final String url;
	VoiceUrlSaveTask(VoiceUploadCallback callback, String url){
		this.callback = callback;
		this.url = url;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		DbServerUrlManager.setupServerUrlLocalPathRelationship2(url, callback.message.content.body.voiceUrl);
		// The result is null and no onPostExecute is defined, so nothing runs on the main thread
		// afterward.
		return null;
	}

}
