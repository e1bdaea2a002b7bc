// Stand-in for the maker's native video library (a device-side ffmpeg engine, not served by any
// registry reached here): the callback of one command run by im.velnetro.video.VideoUploader.
// The uploader calls onStart, then onSuccess or onFailure with the engine's message, then
// onFinish, all on the thread that ran the command. Every method does nothing unless overridden.
package im.velnetro.media;

public abstract class CommandCallback {

	public void onStart() {
	}

	public void onProgress(String message) {
	}

	public void onSuccess(String message) {
	}

	public void onFailure(String message) {
	}

	public void onFinish() {
	}
}
